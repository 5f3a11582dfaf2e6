package com.vallero.pdfeditorfree;

import android.app.Application;

/**
 * The application object; the ad managers register their lifecycle callbacks on it.
 */
public class PDFApplication extends Application {
    public static PDFApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
