/*
 * Dependency-injection factory that builds a new PolicyOverlayHelper on each get call. Every call
 * takes one OverlayViewFactory and one OverlayEventHandler from its providers, and whether those
 * are shared depends on how the providers are bound.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {
    public final Provider<OverlayViewFactory> viewFactoryProvider;
    public final Provider<OverlayEventHandler> eventHandlerProvider;

    public ProviderFactory(Provider<OverlayViewFactory> viewFactoryProvider, Provider<OverlayEventHandler> eventHandlerProvider) {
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
