// Stand-in for the ads SDK's ad cache key.
package app.core;

/** Keys are equal for the same ad unit. */
public class CacheKey {
    public final String adUnitId;

    public CacheKey(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CacheKey && adUnitId.equals(((CacheKey) obj).adUnitId);
    }

    @Override
    public int hashCode() {
        return adUnitId.hashCode();
    }
}
