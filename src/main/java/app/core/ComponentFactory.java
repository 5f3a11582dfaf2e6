package app.core;

/**
 * Builds a NativeAdLoader from a new ad component on every get(). Nothing is cached between calls.
 */
public final class ComponentFactory implements InstanceFactory {
  public final InstanceProvider<AppComponent> appComponentProvider;
  public final InstanceProvider<AdRequestConfig.Builder> requestBuilderProvider;
  public final InstanceProvider<EventModule> eventModuleProvider;
  public final InstanceProvider<NativeModule> nativeModuleProvider;
  public final InstanceProvider<StateSource> stateSourceProvider;

  public ComponentFactory(InstanceProvider<AppComponent> appComponentProvider, InstanceProvider<AdRequestConfig.Builder> requestBuilderProvider, InstanceProvider<EventModule> eventModuleProvider, InstanceProvider<NativeModule> nativeModuleProvider, InstanceProvider<StateSource> stateSourceProvider) {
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
    AdRequestConfig requestConfig = requestBuilder.build();
    builder.requestConfig = requestConfig;
    builder.eventModule = eventModule;
    builder.nativeModule = nativeModule;
    // The app event and overlay modules get null; only the state module wraps a supplied source.
    builder.appEventModule = new AppEventModule(null);
    builder.stateModule = new StateModule(stateSource);
    builder.overlayModule = new OverlayModule(null);
    NativeAdLoader loader = ((AdComponentImpl) builder.build()).loaderProvider.get();
    // A null loader is rejected here, in line with the non-null @Provides contract.
    SdkUtils.checkNotNull(loader, "Cannot return null from a non-@Nullable @Provides method");
    return loader;
  }
}
