// Stand-in for the ads SDK's tracked task: a future its tracker records once started.
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Delegates to a wrapped future; start only records it in the tracker.
 */
public class TrackedTask<V> implements FutureResult<V> {
    public final TaskTracker tracker;
    public final TaskType type;
    public final FutureResult<V> future;

    public TrackedTask(TaskTracker tracker, TaskType type, FutureResult<V> future) {
        this.tracker = tracker;
        this.type = type;
        this.future = future;
    }

    public TrackedTask<V> start() {
        tracker.started.add(this);
        return this;
    }

    @Override
    public V get() throws ExecutionException {
        return future.get();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }
}
