// Stand-in for the ads SDK's generated ad component.
package app.core;

/** Its loader provider makes a new loader over the builder's modules on each get. */
public class AdComponentImpl {
    public final InstanceProvider<NativeAdLoader> loaderProvider;

    public AdComponentImpl(AdComponentBuilder modules) {
        loaderProvider = () -> new NativeAdLoader(modules);
    }
}
