// Stand-in for the ads SDK's app event module.
package app.core;

public class AppEventModule {
    public final Object listener;

    public AppEventModule(Object listener) {
        this.listener = listener;
    }
}
