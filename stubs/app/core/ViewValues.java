// Stand-in for the transition library's TransitionValues: one view's captured values by name.
package app.core;

import android.view.View;

import java.util.HashMap;

public class ViewValues {
    public final View view;
    public final HashMap<String, Object> values = new HashMap<>();

    public ViewValues(View view) {
        this.view = view;
    }
}
