package com.artifex.mupdfdemo;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the MuPDF renderer's viewer activity: it shows the name of the file named by the
 * intent's data and holds the favorite button; it renders nothing.
 */
public class MuPDFActivity extends AppCompatActivity {
    public ImageButton mFavoriteButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        TextView title = new TextView(this);
        if (getIntent().getData() != null) {
            title.setText(getIntent().getData().getLastPathSegment());
        }
        mFavoriteButton = new ImageButton(this);
        layout.addView(mFavoriteButton);
        layout.addView(title);
        setContentView(layout);
    }
}
