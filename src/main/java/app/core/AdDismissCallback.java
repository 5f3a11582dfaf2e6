package app.core;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.vallero.pdfeditorfree.activity.SplashActivity;
import com.vallero.pdfeditorfree.activity.SplashOpenAds;

/**
 * Screen state of SplashOpenAds' ad. A dismissed ad is used up; when it was shown on the splash,
 * the splash moves on to MainActivity.
 */
public class AdDismissCallback extends FullScreenContentCallback {
    public final Activity activity;

    public AdDismissCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        SplashOpenAds.isAdShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        SplashOpenAds.appOpenAd = null;
        SplashOpenAds.isAdShowing = false;
        if (activity instanceof SplashActivity) {
            SplashActivity.openMainActivity((SplashActivity) activity);
        }
    }
}
