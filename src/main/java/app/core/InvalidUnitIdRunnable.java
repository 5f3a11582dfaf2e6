/*
 * Runnable that, when run, reports an INVALID_AD_UNIT_ID error to the load task's listener.
 */
package app.core;

public final class InvalidUnitIdRunnable implements Runnable {
  public final AdLoadTask task;

  public InvalidUnitIdRunnable(AdLoadTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    this.task.listener.onAdFailed(SdkUtils.buildError(AdErrorCode.INVALID_AD_UNIT_ID, null, null));
  }
}
