// Stand-in for the ads SDK's web view source.
package app.core;

public class WebViewSource {
    /** The policy validator's settings; empty turns the validator off. */
    public String validatorSettings;
}
