// Stand-in for Google Mobile Ads' LoadAdError: why a stand-in load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
