// Stand-in for the ads SDK's small helpers.
package app.core;

/**
 * Error builder and null check helpers.
 */
public final class SdkUtils {
    public static AdLoadException buildError(AdErrorCode code, String message, Throwable cause) {
        return (AdLoadException) new AdLoadException(code, message).initCause(cause);
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
