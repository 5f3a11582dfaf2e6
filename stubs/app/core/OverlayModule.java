// Stand-in for the ads SDK's overlay module.
package app.core;

public class OverlayModule {
    public final Object overlay;

    public OverlayModule(Object overlay) {
        this.overlay = overlay;
    }
}
