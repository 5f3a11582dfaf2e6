/*
 * Loads an app-open ad and shows it when the whole app comes back to the foreground. The
 * constructor registers for per-activity callbacks, which keep currentActivity pointing at the
 * latest started or resumed activity, and for process lifecycle events, which drive the show
 * logic. At most one ad is held, in a static field. loadAd does nothing while that field is set,
 * and the field is cleared on dismiss or on a failure to show, so the next load can run. onPause
 * copies AppState.exitPending into a flag that decides whether the next onStart shows the ad.
 */
package com.vallero.pdfeditorfree.mview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vallero.pdfeditorfree.PDFApplication;

import java.util.Date;

import app.core.AdConfig;
import app.core.AppState;
import app.core.CommonUtils;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Static, so the showing flag and the cached ad are shared by every instance of this class.
     */
    public static boolean isShowingAd = false;
    public static AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public final PDFApplication application;
    public AppOpenManager(PDFApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Do not load an ad if there is an unused one.
        if (appOpenAd == null) {
            loadCallback = new AppOpenLoadCallback();
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    application, CommonUtils.appOpenAdId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
    }

    public class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
        /**
         * Storing the ad makes later loadAd calls do nothing until it is dismissed or fails to show.
         */
        @Override
        public void onAppOpenAdLoaded(AppOpenAd ad) {
            // Called when the app open ad loads.
            AppOpenManager.appOpenAd = ad;
            long loadTime = (new Date()).getTime();
        }

        @Override
        public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
            // The message is read and discarded. appOpenAd stays null, so the loadAd call in the
            // next onStart requests a new ad.
            loadAdError.getMessage();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // carry the suppression flag over to the next start
        if(!AppState.exitPending){
            // exitPending true suppresses the ad on the next foregrounding; false allows it again.
            AdConfig.openAdSuppressed = false;
        }else{
            AdConfig.openAdSuppressed = true;
        }

    }
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Shows the ad only if none is on screen, one is loaded, and the last pause did not
        // suppress it.
        if(!isShowingAd && appOpenAd != null && !AdConfig.openAdSuppressed){
            appOpenAd.show(currentActivity, new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad is cleared first so that the loadAd call right after it can fetch a
                    // replacement.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // isShowingAd is left alone here, since only onAdShowedFullScreenContent sets
                    // it.
                    adError.getMessage();
                    // The failed ad is dropped so that loadAd fetches a new one.
                    appOpenAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            });
        }

        // Runs on every start. If an ad is still stored, this call does nothing; otherwise it
        // requests one for the next start.
        loadAd();
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {

        // Both started and resumed activities update the reference, so it tracks whichever
        // activity reached either state most recently.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {


    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, not only the current one; the next activity
        // to start or resume sets it again.
        currentActivity = null;

    }

}
