// Stand-in for the measurement SDK's session handler.
package app.core;

/** Keeps the time of the service's last session update. */
public class SessionHandler {
    public final ServiceContext service;
    public long lastUpdateMillis;

    public SessionHandler(ServiceContext service) {
        this.service = service;
    }

    public void update(boolean foreground, boolean forced, long timeMillis) {
        lastUpdateMillis = timeMillis;
    }
}
