// Stand-in for the measurement SDK's service context: clock, store and log.
package app.core;

import android.util.Log;

/**
 * Holds a wall clock, a time store and a warning log; ensureReady only sets a flag.
 */
public class ServiceContext {
    public final ServiceRuntime runtime = new ServiceRuntime();
    public final Store store = new Store();
    public final ServiceLog log = new ServiceLog();
    public boolean ready;

    public void ensureReady() {
        ready = true;
    }

    public Store getStore() {
        return store;
    }

    public ServiceLog getLog() {
        return log;
    }

    public interface Clock {
        long now();
    }

    public static class ServiceRuntime {
        public Clock clock = System::currentTimeMillis;
    }

    public static class Store {
        public long lastTimeMillis;

        public void recordTime(long timeMillis) {
            lastTimeMillis = timeMillis;
        }
    }

    /** Log lines go to android.util.Log under tag "Service". */
    public static class ServiceLog {
        public final Level warn = new Level(Log.WARN);
    }

    public static class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Service", message);
        }
    }
}
