// Stand-in for the ads SDK's cache lookup helper.
package app.core;

import java.util.concurrent.Executor;

/** The cache to look in, and where the outcome of removing a served entry from the pool goes. */
public class CacheLookupHelper {
    public final AdCache cache;
    public final ResultCallback<Object> callback;
    public final Executor executor;

    public CacheLookupHelper(AdCache cache, ResultCallback<Object> callback, Executor executor) {
        this.cache = cache;
        this.callback = callback;
        this.executor = executor;
    }
}
