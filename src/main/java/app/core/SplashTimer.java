package app.core;

import android.os.CountDownTimer;

import com.vallero.pdfeditorfree.activity.SplashActivity;

/**
 * The pause after an interstitial closes: when it runs out, interstitials may show again.
 */
public class SplashTimer extends CountDownTimer {

    public SplashTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        SplashActivity.navigatedToMain = false;
    }
}
