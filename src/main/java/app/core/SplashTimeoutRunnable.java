package app.core;

import com.vallero.pdfeditorfree.activity.SplashActivity;

/**
 * The splash's timeout: opens MainActivity unless the splash has already moved on.
 */
public class SplashTimeoutRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            SplashActivity.openMainActivity(activity);
        }
    }
}
