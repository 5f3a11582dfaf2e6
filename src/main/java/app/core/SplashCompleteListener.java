/*
 * Completion handler for the splash screen's remote config fetch. Only a successful task does
 * anything. It activates the fetched config if it is newer, marks the activity as navigating, and
 * copies each non-empty remote value into the static ad ids and flags in CommonUtils and the
 * static limits in SplashActivity. It then may start a splash open ad load or an interstitial
 * load, depending on those flags. On failure all static values keep whatever they held before.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.vallero.pdfeditorfree.PDFApplication;
import com.vallero.pdfeditorfree.activity.SplashActivity;
import com.vallero.pdfeditorfree.activity.SplashOpenAds;

public class SplashCompleteListener implements OnCompleteListener<Void> {

    public final SplashActivity activity;

    public SplashCompleteListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            FirebaseRemoteConfig remoteConfig = activity.remoteConfig;

            // A null cached snapshot means nothing was fetched, so activation is skipped but
            // values are still read below.
            ConfigSnapshot fetched = remoteConfig.fetchedStore.getCached();
            if (fetched != null) {
                ConfigSnapshot active = remoteConfig.activeStore.getCached();
                // Activation happens when nothing is active yet or the fetch times differ. For
                // example, equal fetch times mean the fetched config is already active and nothing
                // is written.
                boolean changed = active == null || !fetched.fetchTime.equals(active.fetchTime);
                if (changed) {
                    ConfigStore activeStore = remoteConfig.activeStore;
                    // The store's cached task is set under its lock before the asynchronous put,
                    // so readers of the active store see the fetched config immediately.
                    synchronized (activeStore) {
                        activeStore.cachedTask = Tasks.forResult(fetched);
                    }
                    // The ActivationListener runs on the remote config executor only after the put
                    // succeeds.
                    activeStore.put(fetched, false).addOnSuccessListener(remoteConfig.executor, new ActivationListener(remoteConfig));
                }
            }

            activity.isNavigating = true;

            String exampleFlag = activity.remoteConfig.getString("SplashOpen_Ad");
            // matches("") is true only for an empty string, so an empty remote value leaves the
            // existing CommonUtils value in place.
            if (!exampleFlag.matches("")) {
                CommonUtils.splashOpenAdId = "" + activity.remoteConfig.getString("SplashOpen_Ad");
            }

            String exampleFlag2 = activity.remoteConfig.getString("AppOpen_Ad");
            if (!exampleFlag2.matches("")) {
                CommonUtils.appOpenAdId = "" + activity.remoteConfig.getString("AppOpen_Ad");
            }

            String exampleFlag3 = activity.remoteConfig.getString("google_intristitial");
            if (!exampleFlag3.matches("")) {
                CommonUtils.interstitialAdId = "" + activity.remoteConfig.getString("google_intristitial");
            }

            String exampleFlag4 = activity.remoteConfig.getString("google_native");
            if (!exampleFlag4.matches("")) {
                CommonUtils.nativeAdId = "" + activity.remoteConfig.getString("google_native");
            }

            String exampleFlag5 = activity.remoteConfig.getString("google_native_banner");
            if (!exampleFlag5.matches("")) {
                CommonUtils.nativeBannerAdId = "" + activity.remoteConfig.getString("google_native_banner");
            }

            String exampleFlag6 = activity.remoteConfig.getString("google_banner");
            if (!exampleFlag6.matches("")) {
                CommonUtils.bannerAdId = "" + activity.remoteConfig.getString("google_banner");
            }

            String exampleFlag7 = activity.remoteConfig.getString("FB_Native");
            if (!exampleFlag7.matches("")) {
                activity.remoteConfig.getString("FB_Native");
            }

            String exampleFlag8 = activity.remoteConfig.getString("FB_Native_Banner");
            if (!exampleFlag8.matches("")) {
                activity.remoteConfig.getString("FB_Native_Banner");
            }

            String exampleFlag9 = activity.remoteConfig.getString("FB_banner");
            if (!exampleFlag9.matches("")) {
                CommonUtils.fbBannerAdId = "" + activity.remoteConfig.getString("FB_banner");
            }

            String exampleFlag10 = activity.remoteConfig.getString("splashopenad_online");
            if (!exampleFlag10.matches("")) {
                CommonUtils.splashOpenAdOnline = "" + activity.remoteConfig.getString("splashopenad_online");
            }

            String exampleFlag11 = activity.remoteConfig.getString("splash_openad_show");
            if (!exampleFlag11.matches("")) {
                CommonUtils.splashOpenAdShow = "" + activity.remoteConfig.getString("splash_openad_show");
            }

            String exampleFlag12 = activity.remoteConfig.getString("splash_inter_show");
            if (!exampleFlag12.matches("")) {
                CommonUtils.splashInterShow = "" + activity.remoteConfig.getString("splash_inter_show");
            }

            String adRetryCountString = activity.remoteConfig.getString("ginter_CountDownTimer");
            if (!adRetryCountString.matches("")) {
                // A non-numeric value makes Integer.parseInt throw NumberFormatException out of
                // onComplete, and the later values are then not applied.
                SplashActivity.splashTimeoutMillis = Integer.parseInt("" + activity.remoteConfig.getString("ginter_CountDownTimer"));
            }

            String adRetryCountStringAds = activity.remoteConfig.getString("ginter_max_inter_ads_show");
            if (!adRetryCountStringAds.matches("")) {
                SplashActivity.adRetryLimit = Integer.parseInt("" + activity.remoteConfig.getString("ginter_max_inter_ads_show"));
            }

            String adRetryCountStringclk = activity.remoteConfig.getString("ginter_click_Count");
            if (!adRetryCountStringclk.matches("")) {
                SplashActivity.fetchRetryLimit = Integer.parseInt("" + activity.remoteConfig.getString("ginter_click_Count"));
            }

            String adRetryfirsttime = activity.remoteConfig.getString("firsttime_adsopen");
            if (!adRetryfirsttime.matches("")) {
                // Boolean.parseBoolean gives true only for "true" in any case; any other non-empty
                // value sets the flag to false.
                SplashActivity.remoteConfigReady = Boolean.parseBoolean("" + activity.remoteConfig.getString("firsttime_adsopen"));
            }

            String testid = activity.remoteConfig.getString("SplashOpen_Ad");

            String testid_ads = activity.remoteConfig.getString("AppOpen_Ad");

            String google_intristitial = activity.remoteConfig.getString("google_intristitial");

            String google_native = activity.remoteConfig.getString("google_native");

            String google_native_banner = activity.remoteConfig.getString("google_native_banner");

            String google_banner = activity.remoteConfig.getString("google_banner");

            String FB_Intristitial = activity.remoteConfig.getString("FB_Intristitial");

            String FB_Native = activity.remoteConfig.getString("FB_Native");

            String FB_Native_Banner = activity.remoteConfig.getString("FB_Native_Banner");

            String Fb_Banner = activity.remoteConfig.getString("FB_banner");

            String adRtCont = activity.remoteConfig.getString("ginter_CountDownTimer");
            String adRtContclk = activity.remoteConfig.getString("ginter_click_Count");
            String adretryads = activity.remoteConfig.getString("ginter_max_inter_ads_show");
            String adfirsttime = activity.remoteConfig.getString("firsttime_adsopen");
            String splashopenad_online = activity.remoteConfig.getString("splashopenad_online");
            String splash_openad_show = activity.remoteConfig.getString("splash_openad_show");
            String splash_inter_show = activity.remoteConfig.getString("splash_inter_show");

            // matches is a full-string regex match, so only the exact value "yes" counts. The
            // static ad and loading flag are cleared before a new SplashOpenAds is created with
            // the application instance.
            if ((CommonUtils.splashOpenAdOnline.matches("yes"))) {
                SplashOpenAds.appOpenAd = null;
                SplashOpenAds.isAdLoading = false;
                if (SplashOpenAds.appOpenAd == null) {

                    new SplashOpenAds(PDFApplication.instance);
                }
            }

            // Only the exact value "no" triggers loading an interstitial for this activity
            // instead.
            if (CommonUtils.splashOpenAdShow.matches("no")) {
                InterstitialAdHelper.loadInterstitialAd(activity);
            }

        }
    }



}
