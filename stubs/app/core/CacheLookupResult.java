// Stand-in for the ads SDK's cache lookup result.
package app.core;

public class CacheLookupResult<A> {
    public final CacheKey key;
    public final AdRequestParcel adRequest;
    /** The cached ad, or null on a miss. */
    public final A ad;

    public CacheLookupResult(CacheKey key, AdRequestParcel adRequest, A ad) {
        this.key = key;
        this.adRequest = adRequest;
        this.ad = ad;
    }
}
