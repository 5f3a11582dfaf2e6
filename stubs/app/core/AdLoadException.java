// Stand-in for the ads SDK's load error.
package app.core;

public class AdLoadException extends Exception {
    public final AdErrorCode code;

    public AdLoadException(AdErrorCode code, String message) {
        super(message);
        this.code = code;
    }
}
