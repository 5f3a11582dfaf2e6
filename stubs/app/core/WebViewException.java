// Stand-in for the ads SDK's error when a web view can not be obtained.
package app.core;

public class WebViewException extends Exception {
    public WebViewException(String message) {
        super(message);
    }
}
