// Stand-in for Google Mobile Ads' AdRequest. A stand-in load fails with ERROR_CODE_INVALID_REQUEST
// when its ad unit id is empty, as the real SDK does.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
