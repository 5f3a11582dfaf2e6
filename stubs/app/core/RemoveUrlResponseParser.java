// Stand-in for the ads SDK's removeUrl response parser.
package app.core;

public class RemoveUrlResponseParser {
    public final PoolClient poolClient;

    public RemoveUrlResponseParser(PoolClient poolClient) {
        this.poolClient = poolClient;
    }

    /** Whether a URL was removed. */
    public Boolean parse(String removedUrl) {
        return removedUrl != null;
    }
}
