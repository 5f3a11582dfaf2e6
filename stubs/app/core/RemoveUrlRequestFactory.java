// Stand-in for the ads SDK's removeUrl request builder.
package app.core;

public class RemoveUrlRequestFactory {
    public final PoolClient poolClient;

    public RemoveUrlRequestFactory(PoolClient poolClient) {
        this.poolClient = poolClient;
    }

    /** The pool key to remove. */
    public String create(AdRequestParcel request) {
        return request.poolKey;
    }
}
