// Stand-in for the ads SDK's ad component builder.
package app.core;

public class AdComponentBuilder {
    public AdRequestConfig requestConfig;
    public EventModule eventModule;
    public NativeModule nativeModule;
    public AppEventModule appEventModule;
    public StateModule stateModule;
    public OverlayModule overlayModule;

    public Object build() {
        return new AdComponentImpl(this);
    }
}
