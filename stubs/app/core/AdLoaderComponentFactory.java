// Stand-in for the ads SDK's ad loader component factory.
package app.core;

public interface AdLoaderComponentFactory {
    AdLoaderComponent.Builder create(AdRequestConfig config);
}
