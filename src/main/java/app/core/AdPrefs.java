package app.core;

/**
 * Interstitial state: whether a load was asked for and whether an ad is on screen.
 */
public class AdPrefs {
    public static boolean interstitialRequested;
    public static boolean adShowing;
}
