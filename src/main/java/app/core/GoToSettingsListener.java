package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.vallero.pdfeditorfree.activity.MainActivity;

/**
 * "Go to Settings" of the denied-for-good dialog: opens this app's settings page, and
 * MainActivity.onResume rechecks the permissions on return.
 */
public class GoToSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public GoToSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.permissionRecheckPending = true;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
