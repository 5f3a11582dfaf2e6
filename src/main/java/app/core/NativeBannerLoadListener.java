/*
 * Puts a loaded native ad's headline into DocumentAllFragment's banner container and shows it
 * together with its label.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows a loaded native banner above DocumentAllFragment's list.
 */
public class NativeBannerLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final DocumentAllFragment fragment;

    public NativeBannerLoadListener(DocumentAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        TextView headline = new TextView(fragment.googleNativeBanner.getContext());
        headline.setText(ad.getHeadline());
        // Old views are removed first, so each load leaves one headline rather than a stack.
        fragment.googleNativeBanner.removeAllViews();
        fragment.googleNativeBanner.addView(headline);
        // Undoes the GONE that NativeBannerAdListener sets after a failed load.
        fragment.googleNativeBanner.setVisibility(View.VISIBLE);
        fragment.adTextView.setVisibility(View.VISIBLE);
    }
}
