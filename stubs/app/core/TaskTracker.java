// Stand-in for the ads SDK's task tracker.
package app.core;

import java.util.ArrayList;

/** Keeps every task started through it. */
public class TaskTracker {
    public final ArrayList<TrackedTask> started = new ArrayList<>();

    public <V> TrackedTask<V> track(TaskType type, FutureResult<V> future) {
        return new TrackedTask<>(this, type, future);
    }
}
