// Stand-in for the measurement SDK's task host, which owns its scheduled tasks.
package app.core;

public interface TaskScheduler {
}
