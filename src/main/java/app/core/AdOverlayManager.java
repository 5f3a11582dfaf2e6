/*
 * Puts an ad view into a container and lays a policy overlay window over an ad host, using the
 * collaborators passed to the constructor. attachAdView takes the view from adViewSource, detaches
 * it from any earlier parent and adds it centred, sized by the fillParentAdView flag read through
 * AdsRuntime.instance. showPolicyOverlay needs an Activity context, an overlayHelper and an
 * overlay frame before it adds the view built by PolicyOverlayHelper through the window manager.
 * addPositionRule is a static helper that turns a corner code into RelativeLayout alignment rules.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzbn;
import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.ads.internal.util.zzf;

import java.util.concurrent.Executor;

public final class AdOverlayManager {
    public final zzf utilHelper;
    public final AdConfiguration adConfig;
    public final AdSettings settings;
    public final WebViewSource webViewSource;
    public final AdViewSource adViewSource;
    public final AdEventSink eventSink;
    public final PolicyOverlayHelper overlayHelper;
    public final Executor mainExecutor;
    public final Executor backgroundExecutor;
    public final AssetLoader loader;

    /**
     * Maps a corner code to two parent alignment rules: 0 gives top-left, 2 bottom-right, 3
     * bottom-left, and any other value, 1 or negative included, gives top-right. For example i = 3
     * fails the first test, passes i != 2, then fails i != 3, so BOTTOM and LEFT are added.
     */
    public static void addPositionRule(RelativeLayout.LayoutParams layoutParams, int i) {
        if (i == 0) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else if (i != 2) {
            if (i != 3) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                return;
            }
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * Returns false and leaves viewGroup untouched when there is no ad view. Otherwise it empties
     * the container first, so the ad ends up as its only child, and returns true.
     */
    public final boolean attachAdView(ViewGroup viewGroup) {
        FrameLayout.LayoutParams layoutParams;
        View adView = this.adViewSource.getAdView();
        if (adView == null) {
            return false;
        }
        viewGroup.removeAllViews();
        // A view can have only one parent, so addView would throw if the ad view were still
        // attached to another container.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        Flag<Boolean> fillParentFlag = Flags.fillParentAdView;
        AdsRuntime runtime = AdsRuntime.instance;
        // With the flag on, the ad fills the container; otherwise it keeps its own size. Both
        // cases centre it.
        if (runtime.flags.get(fillParentFlag).booleanValue()) {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        }
        viewGroup.addView(adView, layoutParams);
        return true;
    }

    /**
     * Each failed check returns without adding anything, and only the non-Activity case logs. A
     * null helper or a null overlay frame also ends the call quietly.
     */
    public final void showPolicyOverlay(AdViewHost host) {
        if (host == null) {
            return;
        }
        Context context = host.getContainerView().getContext();
        if (!zzbn.zza(context, this.webViewSource.validatorSettings)) {
            return;
        }
        if (!(context instanceof Activity)) {
            AdsLog.logError("Activity context is needed for policy validator.");
            return;
        }
        PolicyOverlayHelper helper = this.overlayHelper;
        if (helper != null && host.getOverlayFrame() != null) {
            try {
                // A WebViewException thrown while building the overlay is caught and logged, so
                // the method returns normally and no window is added.
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                windowManager.addView(helper.createOverlay(host.getOverlayFrame(), windowManager), zzbn.zzzq());
            } catch (WebViewException e) {
                zzd.zza("web view can not be obtained", e);
            }
        }
    }

    /**
     * settings is read from adConfig here, so adConfig must not be null.
     */
    public AdOverlayManager(zzf utilHelper, AdConfiguration adConfig, WebViewSource webViewSource, AdViewSource adViewSource, AdEventSink eventSink, PolicyOverlayHelper overlayHelper, Executor mainExecutor, Executor backgroundExecutor, AssetLoader loader) {
        this.utilHelper = utilHelper;
        this.adConfig = adConfig;
        this.settings = adConfig.settings;
        this.webViewSource = webViewSource;
        this.adViewSource = adViewSource;
        this.eventSink = eventSink;
        this.overlayHelper = overlayHelper;
        this.mainExecutor = mainExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.loader = loader;
    }
}
