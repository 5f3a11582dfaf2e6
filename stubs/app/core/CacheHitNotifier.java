// Stand-in for the ads SDK's cache hit notifier: hears how removing a served entry went.
package app.core;

public class CacheHitNotifier implements ResultCallback<Object> {
    public final AdController controller;

    public CacheHitNotifier(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable error) {
        AdsLog.logError("Cache hit notification failed: " + error.getMessage());
    }
}
