/*
 * Tests, under Robolectric, how the splash screen loads remote settings and drives its ads.
 * startSplash writes the settings to a temporary properties file, points the
 * "pdfeditor.remoteConfig" system property at it, builds the splash activity and runs the main
 * looper so the fetch completes. clearSettings removes the property after each test. Tests set
 * static fields on CommonUtils, AppOpenManager, AppState and SplashActivity directly before
 * acting, because the code under test keeps its state in those static fields.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.vallero.pdfeditorfree.PDFApplication;
import com.vallero.pdfeditorfree.activity.MainActivity;
import com.vallero.pdfeditorfree.activity.SplashActivity;
import com.vallero.pdfeditorfree.mview.AppOpenManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsTest {

    @After
    public void clearSettings() {
        // Without this, a later test that builds the splash with no settings would still read this
        // test's file.
        System.clearProperty("pdfeditor.remoteConfig");
    }

    private static void idle(long seconds) {
        // Advances the main looper's clock by the given seconds and runs every task due by then,
        // delayed ones included; zero runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the splash with the given remote settings and lets their fetch complete. */
    private static SplashActivity startSplash(String settings) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        Files.write(file.toPath(), settings.getBytes());
        // Set before the activity is built so the lifecycle that setup() runs already sees the
        // settings file.
        System.setProperty("pdfeditor.remoteConfig", file.getPath());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the tasks already posted to the main looper, so the fetched values are in place
        // when this returns.
        idle(0);
        return splash;
    }

    @Test
    public void withoutSettingsFileTheSplashTimesOutIntoMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no settings file, nothing has started after five seconds, and MainActivity has
        // started one second later. So the timeout falls after 5 s and by 6 s.
        idle(5);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void settingsReachTheAdCodeAndEmptyKeysKeepTheirValues() throws Exception {
        // Set first, so the last check shows that the empty google_banner value left the earlier
        // value in place.
        CommonUtils.bannerAdId = "banner-before";
        startSplash("SplashOpen_Ad=splash-unit\nAppOpen_Ad=open-unit\ngoogle_intristitial=inter-unit\n"
                + "google_banner=\nsplash_openad_show=yes\nsplash_inter_show=no\n"
                + "ginter_click_Count=4\nginter_CountDownTimer=7000\n");
        assertEquals("splash-unit", CommonUtils.splashOpenAdId);
        assertEquals("open-unit", CommonUtils.appOpenAdId);
        assertEquals("inter-unit", CommonUtils.interstitialAdId);
        assertEquals("yes", CommonUtils.splashOpenAdShow);
        assertEquals("no", CommonUtils.splashInterShow);
        // The numeric keys land in SplashActivity as integers: ginter_click_Count=4 goes to
        // fetchRetryLimit and ginter_CountDownTimer=7000 goes to splashTimeoutMillis.
        assertEquals(4, SplashActivity.fetchRetryLimit);
        assertEquals(7000, SplashActivity.splashTimeoutMillis);
        assertEquals("banner-before", CommonUtils.bannerAdId);
    }

    @Test
    public void appOpenAdShowsOnReturnToForegroundButNotWhileExiting() {
        CommonUtils.appOpenAdId = "open-unit";
        // Clears static ad state that an earlier test may have left set.
        AppOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        AppOpenManager manager = new AppOpenManager(PDFApplication.instance);
        manager.loadAd();
        idle(0);
        assertNotNull(AppOpenManager.appOpenAd);

        // With exitPending true, a pause-then-start cycle must not show the loaded ad. Once it is
        // false, the same cycle does show it.
        AppState.exitPending = true;
        manager.onPause();
        manager.onStart();
        assertFalse(AppOpenManager.isShowingAd);

        AppState.exitPending = false;
        manager.onPause();
        manager.onStart();
        assertTrue(AppOpenManager.isShowingAd);
        // Running the main looper lets the showing finish, and isShowingAd is false again
        // afterwards.
        idle(0);
        assertFalse(AppOpenManager.isShowingAd);

        // An ad that fails to show is dropped, so a new one is loaded in its place.
        AppOpenAd failing = new AppOpenAd() {
            @Override
            public void show(Activity activity, FullScreenContentCallback callback) {
                callback.onAdFailedToShowFullScreenContent(new AdError("not shown"));
            }
        };
        AppOpenManager.appOpenAd = failing;
        // isShowingAd and exitPending are both false here, so onStart tries the failing ad. Idling
        // lets the replacement load finish, and that replacement must be a different object.
        manager.onStart();
        idle(0);
        assertNotNull(AppOpenManager.appOpenAd);
        assertNotSame(failing, AppOpenManager.appOpenAd);
    }

    @Test
    public void interstitialShowsOnTheClickCountFromSettings() throws Exception {
        // Resets the splash counters so that launchCount counts only this test's interstitial.
        SplashActivity.launchCount = 0;
        SplashActivity.failureCount = 0;
        SplashActivity.navigatedToMain = false;
        SplashActivity splash = startSplash("google_intristitial=inter-unit\nsplash_openad_show=no\n"
                + "ginter_click_Count=2\nfirsttime_adsopen=true\n");
        idle(0);
        // With ginter_click_Count=2, the first two calls leave launchCount at 0. The third call
        // shows the interstitial, which raises launchCount to 1 and sets AdPrefs.adShowing.
        InterstitialAdHelper.showInterstitialAd(splash);
        InterstitialAdHelper.showInterstitialAd(splash);
        assertEquals(0, SplashActivity.launchCount);
        InterstitialAdHelper.showInterstitialAd(splash);
        assertEquals(1, SplashActivity.launchCount);
        assertTrue(AdPrefs.adShowing);
    }
}
