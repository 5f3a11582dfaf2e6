// Stand-in for the Google Mobile Ads internal logger zzd.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zzd {
    public static void zza(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
