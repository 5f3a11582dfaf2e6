// Stand-in for the ads SDK's logger.
package app.core;

import android.util.Log;

public final class AdsLog {
    public static void logError(String message) {
        Log.e("Ads", message);
    }
}
