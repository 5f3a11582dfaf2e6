package app.core;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Hides DocumentAllFragment's banner area when the native banner fails to load, as when offline.
 */
public class NativeBannerAdListener extends AdListener {
    public final DocumentAllFragment fragment;

    public NativeBannerAdListener(DocumentAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        fragment.fbNativeBanner.setVisibility(View.GONE);
        fragment.adTextView.setVisibility(View.GONE);
        fragment.googleNativeBanner.setVisibility(View.GONE);
    }
}
