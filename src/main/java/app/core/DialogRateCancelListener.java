/*
 * Closes the rate dialog when its "Later" button is tapped.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * "Later" of the rate dialog: closes it.
 */
public class DialogRateCancelListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public DialogRateCancelListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog; no choice is recorded here.
        dialog.dismiss();
    }
}
