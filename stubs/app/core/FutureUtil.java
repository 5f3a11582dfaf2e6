// Stand-in for the ads SDK's future helpers.
package app.core;

import java.util.concurrent.Executor;

/**
 * Builds completed futures and attaches callbacks.
 */
public final class FutureUtil {
    public static <V> FutureResult<V> immediate(V value) {
        return new ImmediateResult<>(value);
    }

    public static <V> void addCallback(FutureResult<V> future, ResultCallback<? super V> callback, Executor executor) {
        future.addListener(new CallbackRunner<>(future, callback), executor);
    }
}
