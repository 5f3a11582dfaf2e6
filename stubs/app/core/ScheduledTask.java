// Stand-in for the measurement SDK's scheduled task base.
package app.core;

/** A task a scheduler runs later; running it performs the task's work. */
public abstract class ScheduledTask implements Runnable {
    public final TaskScheduler scheduler;

    public ScheduledTask(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public abstract void perform();

    @Override
    public void run() {
        perform();
    }
}
