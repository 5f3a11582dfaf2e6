/*
 * Shows a PDF through the MuPDF viewer base class and keeps the file's database row in step with
 * it. The PdfFile passed as the SEND_FILE_PDF extra gets a new timestamp and is saved as last
 * opened. Its row is then observed by path through PdfViewModel, so the favorite icon follows the
 * stored flag. Tapping the button flips the flag on the latest observed record and saves it. When
 * ratePromptState is 1, a rating dialog is prepared as well.
 */
package com.vallero.pdfeditorfree.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.vallero.pdfeditorfree.R;

import app.core.AppState;
import app.core.DialogRateNowListener;
import app.core.DialogRateCancelListener;
import app.core.DialogDismissRunnable;
import app.core.PdfFile;
import app.core.PdfViewModel;

public class ShowPdfActivity extends MuPDFActivity {
    /**
     * Set from each observed row and flipped by the button, so the icon and the record change
     * together.
     */
    public boolean isFavorite;
    public PdfViewModel pdfViewModel;
    public PdfFile currentPdf = null;

    public ShowPdfActivity() {
    }

    @Override
    public void onBackPressed() {


        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the activity starts without the extra; in that case no database work, rate
        // dialog or favorite handling is set up.
        currentPdf = (PdfFile) getIntent().getSerializableExtra("SEND_FILE_PDF");
        pdfViewModel = ViewModelProviders.of(this, new PdfViewModel.Factory(getApplication())).get(PdfViewModel.class);
        if (currentPdf != null) {
            // Dialog rate chỉ hiển thị khi ratePromptState == 1
            if (AppState.ratePromptState == 1) {
                // The dialog is built and wired here but not shown in this method;
                // DialogDismissRunnable gets this activity and the dialog and runs after 1000 ms.
                Dialog dialog = new Dialog(this, R.style.AppTheme);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_rate_us);
                dialog.setCanceledOnTouchOutside(false);
                RatingBar ratingBar = dialog.findViewById(R.id.dialogRatingBar);
                ratingBar.setNumStars(5);
                TextView tvRateNow = dialog.findViewById(R.id.tvRateNow);
                TextView tvRateCancel = dialog.findViewById(R.id.tvRateCancel);
                tvRateNow.setOnClickListener(new DialogRateNowListener(this, ratingBar, dialog));
                tvRateCancel.setOnClickListener(new DialogRateCancelListener(this, dialog));
                Handler handler = new Handler();
                handler.postDelayed(new DialogDismissRunnable(this, dialog), 1000);
            }
            // Update lastOpen
            if (currentPdf != null) {
                currentPdf.syncState = 1;
                // updatedAt is in whole seconds: for example, 12,345 ms becomes 12, because the
                // long division drops the remainder.
                currentPdf.updatedAt = System.currentTimeMillis() / 1000;
                pdfViewModel.updateLastOpened(currentPdf);
            }
            // Each database emission replaces currentPdf, so the click handler below edits the
            // latest stored row. A null emission (no stored row) keeps the last record and leaves
            // the icon unchanged.
            pdfViewModel.getPdfByPath(currentPdf.path).observe(this, pdf -> {
                if (pdf == null) {
                    return;
                }
                currentPdf = pdf;
                // mFavoriteButton comes from the MuPDF base class, and each use is guarded against
                // null.
                if (currentPdf != null && mFavoriteButton != null) {
                    isFavorite = currentPdf.favorite == 1;
                    mFavoriteButton.setImageResource(isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_none);
                }
            });
            if (mFavoriteButton != null) {
                mFavoriteButton.setOnClickListener(v -> {
                    // Đảo trạng thái isFavorite và cập nhật currentPdf
                    if (!isFavorite) {
                        isFavorite = true;
                        mFavoriteButton.setImageResource(R.drawable.ic_favorite);
                        currentPdf.favorite = 1;
                        currentPdf.syncState = 1;
                        currentPdf.updatedAt = System.currentTimeMillis() / 1000;
                        Toast.makeText(this, "PDF Was added to favorite", Toast.LENGTH_SHORT).show();
                    } else {
                        isFavorite = false;
                        mFavoriteButton.setImageResource(R.drawable.ic_favorite_none);
                        currentPdf.favorite = 0;
                        currentPdf.syncState = 1;
                        currentPdf.updatedAt = System.currentTimeMillis() / 1000;
                        Toast.makeText(this, "PDF Was remove to favorite", Toast.LENGTH_SHORT).show();
                    }
                    // Lưu favorite vào DB
                    pdfViewModel.saveFavorite(currentPdf);
                });
            }
        }
    }
}
