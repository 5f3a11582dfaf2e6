// Stand-in for the ads SDK's ad cache: entries by CacheKey, with lookup counters.
package app.core;

import java.util.HashMap;

public class AdCache {
    public final HashMap<CacheKey, CacheEntry> entries = new HashMap<>();
    public final Stats stats = new Stats();
    public CounterSnapshot lastSnapshot;

    public static class Stats {
        public int hits;
        public int misses;
        public int emptyHits;
    }

    /** Counts a hit that served an ad and keeps the entry's counters as they stood at the lookup. */
    public void recordLookup(CachedAd ad, CounterSnapshot snapshot) {
        if (ad != null) {
            stats.hits++;
        }
        lastSnapshot = snapshot;
    }
}
