// Stand-in for the ads SDK's generated ad component.
package app.core;

import javax.inject.Provider;

/** Its loader provider makes a new loader over the builder's modules on each get. */
public class AdComponentImpl {
    public final Provider<NativeAdLoader> loaderProvider;

    public AdComponentImpl(AdComponentBuilder modules) {
        loaderProvider = () -> new NativeAdLoader(modules);
    }
}
