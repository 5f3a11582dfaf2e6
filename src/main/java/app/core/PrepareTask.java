/*
 * Scheduled task that, when it runs, calls ensureReady on the session service, updates the
 * presenter with both flags false at the current clock time, and then stores a second clock
 * reading.
 */
package app.core;

public final class PrepareTask extends ScheduledTask {
    public final SessionHandler presenter;

    public PrepareTask(SessionHandler handler, TaskScheduler scheduler) {
        super(scheduler);
        this.presenter = handler;
    }

    @Override
    public final void perform() {
        SessionHandler presenter = this.presenter;
        presenter.service.ensureReady();
        presenter.update(false, false, presenter.service.runtime.clock.now());
        presenter.service.getStore().recordTime(presenter.service.runtime.clock.now());
    }
}
