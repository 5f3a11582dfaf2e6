/*
 * Holds ad unit ids and ad switches as strings filled from the remote config, the document list of
 * the last refresh, and a network check.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Ad settings written from the remote config, and the list of PDFs the last refresh found.
 */
public class CommonUtils {
    /**
     * Each id stays an empty string until the config writes it.
     */
    public static String splashOpenAdId = "";
    public static String appOpenAdId = "";
    public static String interstitialAdId = "";
    public static String nativeAdId = "";
    public static String nativeBannerAdId = "";
    public static String bannerAdId = "";
    public static String fbBannerAdId = "";
    public static String splashOpenAdOnline = "";
    public static String splashOpenAdShow = "";
    public static String splashInterShow = "";

    public static ArrayList<PdfFile> documentList;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no active network, which counts as
        // offline, as does a network that is present but not connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
