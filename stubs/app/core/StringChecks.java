// Stand-in for the ads SDK's string checks.
package app.core;

import android.text.TextUtils;

public final class StringChecks {
    public static boolean isNullOrEmpty(String value) {
        return TextUtils.isEmpty(value);
    }
}
