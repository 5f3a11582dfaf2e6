package app.core;

import android.app.Activity;
import android.app.Dialog;

/**
 * Posted by the viewer with a delay: brings the rate dialog on screen unless the viewer is
 * closing by then.
 */
public class DialogDismissRunnable implements Runnable {
    public final Activity activity;
    public final Dialog dialog;

    public DialogDismissRunnable(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
