// Stand-in for the ads SDK's policy validator overlay helper.
package app.core;

import android.view.View;
import android.view.WindowManager;

public class PolicyOverlayHelper {
    public final OverlayViewFactory viewFactory;
    public final OverlayEventHandler eventHandler;

    public PolicyOverlayHelper(OverlayViewFactory viewFactory, OverlayEventHandler eventHandler) {
        this.viewFactory = viewFactory;
        this.eventHandler = eventHandler;
    }

    /** The overlay view for the frame, made by the view factory; the caller adds it to the window manager. */
    public View createOverlay(View frame, WindowManager windowManager) throws WebViewException {
        return viewFactory.createView(frame.getContext());
    }
}
