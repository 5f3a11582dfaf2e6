// Stand-in for the ads SDK's ad request configuration.
package app.core;

public class AdRequestConfig {
    public static class Builder {
        public AdRequestConfig build() {
            return new AdRequestConfig();
        }
    }
}
