// Stand-in for the ads SDK's ad cache entry.
package app.core;

import java.util.ArrayDeque;

/** The ads cached under one key, oldest first. */
public class CacheEntry {
    public final ArrayDeque<CachedAd> ads = new ArrayDeque<>();
    public final EntryCounters counters = new EntryCounters();

    /** The oldest ad, removed from the entry, or null when none is left. */
    public CachedAd takeAd() {
        return ads.poll();
    }
}
