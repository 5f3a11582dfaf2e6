/*
 * Handles "Rate now": closes the dialog, then opens the app's store listing by package name,
 * trying the store app first and the web page second.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

/**
 * "Rate now" of the rate dialog: opens the app's store page and closes the dialog.
 */
public class DialogRateNowListener implements View.OnClickListener {
    public final Activity activity;
    public final RatingBar ratingBar;
    public final Dialog dialog;

    public DialogRateNowListener(Activity activity, RatingBar ratingBar, Dialog dialog) {
        this.activity = activity;
        this.ratingBar = ratingBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the dialog is closed whichever of the two pages opens.
        dialog.dismiss();
        try {
            // The market scheme needs an installed store app; without one startActivity throws
            // ActivityNotFoundException, and the web address with the same package id is opened
            // instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
