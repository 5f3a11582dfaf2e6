package app.core;

import android.content.DialogInterface;

import com.vallero.pdfeditorfree.activity.MainActivity;

/**
 * "Cancel" of the denied-for-good dialog: like the rationale's "Deny", it closes the screen.
 */
public class CancelSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public CancelSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
