// Stand-in for the ads SDK's policy overlay event handler.
package app.core;

public interface OverlayEventHandler {
}
