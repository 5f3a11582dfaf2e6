// Part of the Firebase Remote Config stand-in: holds one snapshot (fetched or active) in memory.
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ConfigStore {
    public Task<ConfigSnapshot> cachedTask;

    public ConfigSnapshot getCached() {
        return cachedTask == null ? null : cachedTask.getResult();
    }

    /** Stores the snapshot; updateCache false leaves cachedTask to the caller. */
    public Task<ConfigSnapshot> put(ConfigSnapshot snapshot, boolean updateCache) {
        Task<ConfigSnapshot> task = Tasks.forResult(snapshot);
        if (updateCache) {
            cachedTask = task;
        }
        return task;
    }
}
