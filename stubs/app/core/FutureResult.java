// Stand-in for the ads SDK's listenable future.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface FutureResult<V> {
    /** The value, or ExecutionException with the failure. */
    V get() throws ExecutionException;

    /** Runs the listener on the executor once the future is done. */
    void addListener(Runnable listener, Executor executor);
}
