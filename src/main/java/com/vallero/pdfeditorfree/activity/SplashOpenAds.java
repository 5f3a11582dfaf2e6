/*
 * Loads and shows an app-open ad during the splash flow. The constructor registers the instance
 * for activity lifecycle callbacks, to track the activity that is started or resumed. It also
 * registers the instance as a process lifecycle observer, so each time the app comes to the
 * foreground, showAdIfAvailable runs on that activity. The ad, its load time and the loading,
 * splash and showing flags are static and shared with the activities, which clear appOpenAd to
 * force a new load.
 */
package com.vallero.pdfeditorfree.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.vallero.pdfeditorfree.PDFApplication;

import java.util.Date;

import app.core.AdDismissCallback;
import app.core.AdLoadCallback;
import app.core.CommonUtils;

public class SplashOpenAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until the first activity starts after registration, and then the most recently started
     * or resumed activity.
     */
    public Activity currentActivity;
    public static AppOpenAd appOpenAd = null;
    public static boolean isAdLoading = false;
    public static PDFApplication application;

    public static long adLoadTimeMillis = 0;
    public static boolean splashFinished = false;
    public static boolean isAdShowing = false;

    public static FirebaseAnalytics mFirebaseAnalytics;
    public static SplashOpenAds registered;



    public SplashOpenAds(PDFApplication application) {
        this.application = application;
        // The instance made before is unregistered, so only the newest one gets the callbacks.
        if (registered != null) {
            this.application.unregisterActivityLifecycleCallbacks(registered);
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(registered);
        }
        registered = this;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * An ad counts as available only while one is held and was loaded less than four hours ago: 4
     * × 3,600,000 ms is 14,400,000 ms. So an ad loaded 3 h 59 min ago still shows, and one loaded
     * 4 h ago does not. While adLoadTimeMillis is still 0, the difference is the whole current
     * time, so the check fails.
     */
    public static boolean isAdAvailable() {
        long diff = new Date().getTime() - adLoadTimeMillis;
        long threshold = 4 * (3600L * 1000L);
        return appOpenAd != null && diff < threshold;
    }

    /**
     * Does nothing once the splash has finished. With no ad available, it logs an analytics event
     * and starts one load, unless a load is already running, and shows nothing in that call. With
     * an ad available, it attaches an AdDismissCallback for the given activity and shows the ad
     * there.
     */
    public static void showAdIfAvailable(Activity activity) {
        if (splashFinished) return;
        if (!isAdAvailable()) {
            if (!isAdLoading && !isAdAvailable()) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
                Bundle bundle = new Bundle();
                mFirebaseAnalytics.logEvent("splashappopen_call", bundle);
                isAdLoading = true;
                AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
                AppOpenAd.load(
                        application,
                        CommonUtils.splashOpenAdId,
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        new AdLoadCallback(activity));
            }
            return;
        }
        appOpenAd.setFullScreenContentCallback(new AdDismissCallback(activity));
        appOpenAd.show(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update the field, so a foreground event shows the ad on
        // whichever activity is in front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
    }

    /**
     * The process ON_START event fires when the first activity of the app starts, including on
     * each return from the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        showAdIfAvailable(currentActivity);
    }
}
