package app.core;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vallero.pdfeditorfree.activity.SplashOpenAds;

import java.util.Date;

/**
 * Load result of SplashOpenAds' request: a loaded ad is kept with its load time and shown on the
 * activity that asked for it; a failed load only ends the loading state.
 */
public class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity activity;

    public AdLoadCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAppOpenAdLoaded(AppOpenAd ad) {
        SplashOpenAds.appOpenAd = ad;
        SplashOpenAds.adLoadTimeMillis = new Date().getTime();
        SplashOpenAds.isAdLoading = false;
        SplashOpenAds.showAdIfAvailable(activity);
    }

    @Override
    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
        SplashOpenAds.isAdLoading = false;
    }
}
