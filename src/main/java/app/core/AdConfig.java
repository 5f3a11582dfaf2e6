package app.core;

/**
 * App-open ad state: set on pause when the user is leaving, so the next start shows no ad.
 */
public class AdConfig {
    public static boolean openAdSuppressed;
}
