// Stand-in for the ads SDK's future listener that hands a done future's outcome to a callback.
package app.core;

import java.util.concurrent.ExecutionException;

public class CallbackRunner<V> implements Runnable {
    public final FutureResult<V> future;
    public final ResultCallback<? super V> callback;

    public CallbackRunner(FutureResult<V> future, ResultCallback<? super V> callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        V value;
        try {
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        }
        callback.onSuccess(value);
    }
}
