// Stand-in for the ads SDK's policy overlay view factory.
package app.core;

import android.content.Context;
import android.view.View;

public interface OverlayViewFactory {
    View createView(Context context) throws WebViewException;
}
