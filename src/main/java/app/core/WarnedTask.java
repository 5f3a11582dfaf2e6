/*
 * Scheduled task whose perform() writes a warning to the service log that tasks have waited in the
 * queue for a long time.
 */
package app.core;

public final class WarnedTask extends ScheduledTask {
  public final ServiceContext service;

  public WarnedTask(ServiceContext service, TaskScheduler host) {
    super(host);
    this.service = service;
  }

  @Override
  public final void perform() {
    this.service.getLog().warn.log("Tasks have been queued for a long time");
  }
}
