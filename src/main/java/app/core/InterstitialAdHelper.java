/*
 * Holds one interstitial ad in static state and coordinates it with counters kept as static fields
 * on SplashActivity. loadInterstitialAd creates and loads a new ad unless the launch count has
 * reached the retry limit. Its listener updates the shared flags: opening the ad raises the count
 * and starts loading the next one, closing it starts a SplashTimer, and a failed load clears the
 * ad and sets adLoadFailed. showInterstitialAd shows the held ad or, when none is held, reloads
 * only if the network is up and the last load failed.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.vallero.pdfeditorfree.activity.SplashActivity;

public class InterstitialAdHelper {
    public static InterstitialAd interstitialAd;
    public static boolean adLoadFailed;

    public static void loadInterstitialAd(final Activity activity) {
        AdPrefs.interstitialRequested = true;
        // interstitialRequested is set even when the launch count equals adRetryLimit and no ad is
        // created.
        if (SplashActivity.launchCount == SplashActivity.adRetryLimit) {
            return;
        }
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(CommonUtils.interstitialAdId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AdPrefs.adShowing = false;
                SplashActivity.navigatedToMain = true;
                SplashTimer timer = new SplashTimer(SplashActivity.splashTimeoutMillis, 1000L);
                timer.start();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Clearing the reference sends later show calls down their reload path, which also
                // needs adLoadFailed to be true.
                interstitialAd = null;
                adLoadFailed = true;
            }

            @Override
            public void onAdLoaded() {
                adLoadFailed = false;
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                SplashActivity.remoteConfigReady = true;
                SplashActivity.launchCount++;
                AdPrefs.adShowing = true;
                // The next ad starts loading while this one is on screen, and it replaces the
                // static reference.
                loadInterstitialAd(activity);
                super.onAdOpened();
            }
        });
    }

    public static void showInterstitialAd(Activity activity) {
        if (!SplashActivity.remoteConfigReady) {
            if (interstitialAd != null) {
                interstitialAd.show();
            } else if (isNetworkConnected(activity) && adLoadFailed) {
                loadInterstitialAd(activity);
            }
        } else {
            // When remoteConfigReady is set, the ad is shown only if navigatedToMain is false,
            // failureCount has passed fetchRetryLimit, and launchCount is not at adRetryLimit;
            // then failureCount resets to 0. With fetchRetryLimit 2 and counting from 0, calls one
            // and two are skipped and call three shows. failureCount rises even when no ad is
            // held.
            boolean state = true;
            SplashActivity.failureCount++;
            if (interstitialAd != null) {
                if (SplashActivity.navigatedToMain || SplashActivity.failureCount <= SplashActivity.fetchRetryLimit || SplashActivity.launchCount == SplashActivity.adRetryLimit) {
                    state = false;
                } else {
                    SplashActivity.failureCount = 0;
                }
                if (state) {
                    interstitialAd.show();
                }
            } else if (isNetworkConnected(activity) && adLoadFailed) {
                loadInterstitialAd(activity);
            }
        }
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, and that counts as not
     * connected.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        return (netInfo != null && netInfo.isConnected());
    }
}
