package app.core;

import android.content.Context;

/**
 * App-wide flags shared by the splash, the main screen and the viewer.
 */
public class AppState {
    /** True while the user is leaving the app; the app-open ad is not shown then. */
    public static boolean exitPending;
    public static boolean splashPending;
    public static boolean adConfigChecked;
    public static int lastFileIndex;
    /** MainActivity's TIME_INTO_HOME count; the viewer asks for a rating when it is 1. */
    public static int ratePromptState;

    /** Nothing in the app asks for the finish-last screen in place of the exit dialog. */
    public static boolean shouldShowFinishLast(Context context) {
        return false;
    }
}
