package com.vallero.pdfeditorfree.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen MainActivity opens in place of the exit dialog when AppState.shouldShowFinishLast or
 * openFinishLastOnResume asks for it; nothing in the app does, so it stays plain.
 */
public class FinishLastActivity extends AppCompatActivity {
}
