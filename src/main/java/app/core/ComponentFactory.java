/*
 * Dagger factory that builds a per-request ad component and hands back its native ad loader. Each
 * get() call takes one value from each of the five providers and builds a new request config from
 * the builder provider. It then fills the component builder's modules, builds the component and
 * reads the loader from it. The app-event and overlay modules are always constructed with null,
 * and the state module wraps the provided state source.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentFactory implements Factory {
  public final Provider<AppComponent> appComponentProvider;
  public final Provider<AdRequestConfig.Builder> requestBuilderProvider;
  public final Provider<EventModule> eventModuleProvider;
  public final Provider<NativeModule> nativeModuleProvider;
  public final Provider<StateSource> stateSourceProvider;

  public ComponentFactory(Provider<AppComponent> appComponentProvider, Provider<AdRequestConfig.Builder> requestBuilderProvider, Provider<EventModule> eventModuleProvider, Provider<NativeModule> nativeModuleProvider, Provider<StateSource> stateSourceProvider) {
    this.appComponentProvider = appComponentProvider;
    this.requestBuilderProvider = requestBuilderProvider;
    this.eventModuleProvider = eventModuleProvider;
    this.nativeModuleProvider = nativeModuleProvider;
    this.stateSourceProvider = stateSourceProvider;
  }

  @Override
  public final Object get() {
    AppComponent appComponent = this.appComponentProvider.get();
    AdRequestConfig.Builder requestBuilder = this.requestBuilderProvider.get();
    EventModule eventModule = this.eventModuleProvider.get();
    NativeModule nativeModule = this.nativeModuleProvider.get();
    StateSource stateSource = this.stateSourceProvider.get();
    AdComponentBuilder builder = appComponent.newAdComponentBuilder();
    // The config is built on every get(), so two calls never share a config object built here.
    AdRequestConfig requestConfig = requestBuilder.build();
    builder.requestConfig = requestConfig;
    builder.eventModule = eventModule;
    builder.nativeModule = nativeModule;
    builder.appEventModule = new AppEventModule(null);
    builder.stateModule = new StateModule(stateSource);
    builder.overlayModule = new OverlayModule(null);
    NativeAdLoader loader = ((AdComponentImpl) builder.build()).loaderProvider.get();
    // The loader is checked before returning, with the Dagger-style message for a @Provides method
    // that must not return null.
    SdkUtils.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
