// Stand-in for the ads SDK's already-completed futures.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A future completed with a value; Failed is one completed with an error. */
public class ImmediateResult<V> implements FutureResult<V> {
    public final V value;

    public ImmediateResult(V value) {
        this.value = value;
    }

    @Override
    public V get() throws ExecutionException {
        return value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public static class Failed<V> extends ImmediateResult<V> {
        public final Throwable error;

        public Failed(Throwable error) {
            super(null);
            this.error = error;
        }

        @Override
        public V get() throws ExecutionException {
            throw new ExecutionException(error);
        }
    }
}
