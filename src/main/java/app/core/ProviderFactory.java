package app.core;

/**
 * Each get() asks both providers and builds a new PolicyOverlayHelper. Whether the parts are
 * shared depends on those providers.
 */
public final class ProviderFactory implements InstanceFactory {
    public final InstanceProvider<OverlayViewFactory> viewFactoryProvider;
    public final InstanceProvider<OverlayEventHandler> eventHandlerProvider;

    public ProviderFactory(InstanceProvider<OverlayViewFactory> viewFactoryProvider, InstanceProvider<OverlayEventHandler> eventHandlerProvider) {
        this.viewFactoryProvider = viewFactoryProvider;
        this.eventHandlerProvider = eventHandlerProvider;
    }

    @Override
    public final Object get() {
        OverlayViewFactory viewFactory = viewFactoryProvider.get();
        OverlayEventHandler eventHandler = eventHandlerProvider.get();
        return new PolicyOverlayHelper(viewFactory, eventHandler);
    }
}
