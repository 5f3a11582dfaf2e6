// Stand-in for the ads SDK's cache request.
package app.core;

public class CacheRequest {
    public final CacheKey key;
    public final AdRequestParcel adRequest;

    public CacheRequest(CacheKey key, AdRequestParcel adRequest) {
        this.key = key;
        this.adRequest = adRequest;
    }
}
