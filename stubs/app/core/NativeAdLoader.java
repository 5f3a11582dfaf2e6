// Stand-in for the ads SDK's native ad loader.
package app.core;

public class NativeAdLoader {
    public final AdComponentBuilder modules;

    public NativeAdLoader(AdComponentBuilder modules) {
        this.modules = modules;
    }
}
