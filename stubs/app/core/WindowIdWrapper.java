// Stand-in for the transition library's WindowId wrapper.
package app.core;

import android.view.WindowId;

import java.util.Objects;

/** Equal for views in the same window (or both in none). */
public class WindowIdWrapper {
    public final WindowId windowId;

    public WindowIdWrapper(WindowId windowId) {
        this.windowId = windowId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WindowIdWrapper && Objects.equals(windowId, ((WindowIdWrapper) obj).windowId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(windowId);
    }
}
