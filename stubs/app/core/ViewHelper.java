// Stand-in for the transition library's view helper.
package app.core;

import android.view.View;

public final class ViewHelper {
    public static WindowIdWrapper getWindowId(View view) {
        return new WindowIdWrapper(view.getWindowId());
    }
}
