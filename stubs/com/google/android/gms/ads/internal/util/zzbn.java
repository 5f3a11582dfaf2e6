// Stand-in for the Google Mobile Ads internal utility zzbn (policy validator checks).
package com.google.android.gms.ads.internal.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

public final class zzbn {
    /** Whether the policy validator is on: it is when its settings are given. */
    public static boolean zza(Context context, String validatorSettings) {
        return !TextUtils.isEmpty(validatorSettings);
    }

    /** Window layout for the validator overlay: a full-size application window. */
    public static WindowManager.LayoutParams zzzq() {
        return new WindowManager.LayoutParams();
    }
}
