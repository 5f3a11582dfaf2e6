// Stand-in for the ads SDK's cache entry counters.
package app.core;

public class EntryCounters {
    public final CounterSnapshot current = new CounterSnapshot();
}
