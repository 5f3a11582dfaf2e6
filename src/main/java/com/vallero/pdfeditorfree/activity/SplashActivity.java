/*
 * Shows a full-screen splash while Firebase Remote Config is fetched, and then leads to
 * MainActivity. It resets the shared ad flags and creates a new SplashOpenAds, so the app-open ad
 * callbacks are registered again. The fetch result goes to SplashCompleteListener. A
 * SplashTimeoutRunnable is posted for six seconds later and removed in onPause, so leaving the
 * screen before then cancels it.
 */
package com.vallero.pdfeditorfree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.vallero.pdfeditorfree.PDFApplication;
import com.vallero.pdfeditorfree.R;
import com.vallero.pdfeditorfree.mview.AppOpenManager;

import app.core.AppState;
import app.core.SplashCompleteListener;
import app.core.SplashTimeoutRunnable;

public class SplashActivity extends AppCompatActivity {
    public static int splashTimeoutMillis = 30000; // 30 giây
    public static int adRetryLimit = 3; // Số lần thử lại quảng cáo
    public static int fetchRetryLimit = 3; // Số lần thử lại fetch Firebase
    public static boolean remoteConfigReady; // Đánh dấu Firebase đã fetch thành công
    public static int failureCount; // Đếm số lần thử fetch Firebase
    public static int launchCount;
    public static boolean navigatedToMain;
    public FirebaseRemoteConfig remoteConfig;
    public boolean isNavigating;
    public Handler handler;
    public Runnable runnable;

    /**
     * splashFinished is set first, so SplashOpenAds.showAdIfAvailable returns at once from then
     * on. finish() takes the splash off the back stack, so back from MainActivity does not return
     * here.
     */
    public static void openMainActivity(SplashActivity activity) {
        SplashOpenAds.splashFinished = true;
        AppOpenManager.isShowingAd = false;
        final Intent intent = new Intent(activity, com.vallero.pdfeditorfree.activity.MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes only the pending timeout; a resume does not post it again.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume and cleared in openMainActivity, so the flag stays true while
        // the splash is in front.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Xoá ad mới được load lên
        SplashOpenAds.appOpenAd = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        // exitPending is true during the splash, and MainActivity.onCreate sets it back to false.
        AppState.exitPending = true;
        AppState.splashPending = false;

        // Reset trạng thái mỗi lần vào lại app
        SplashOpenAds.splashFinished = false;
        SplashOpenAds.appOpenAd = null;
        AppOpenManager.isShowingAd = true;
        // appOpenAd was just cleared, so this always creates a new SplashOpenAds, which takes
        // over the lifecycle callbacks from the one before.
        if (SplashOpenAds.appOpenAd == null) {
            new SplashOpenAds(PDFApplication.instance);
        }

        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings.Builder settings = new FirebaseRemoteConfigSettings.Builder();
        long cacheExpiration = 0;
        // A minimum fetch interval of 0 sends every fetch to the server instead of serving cached
        // values.
        settings.setMinimumFetchIntervalInSeconds(cacheExpiration);
        FirebaseRemoteConfigSettings configSettings = settings.build();
        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig
                .fetch()
                .addOnCompleteListener(this, new SplashCompleteListener(this));

        handler = new Handler();
        runnable = new SplashTimeoutRunnable(this);
        // Fires after 6000 ms unless onPause removes it first.
        handler.postDelayed(runnable, 6000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SplashOpenAds.appOpenAd = null;
    }

}
