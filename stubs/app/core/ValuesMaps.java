// Stand-in for the transition library's captured values of one scene side.
package app.core;

import android.util.SparseArray;
import android.view.View;

/** Values by view, and the views by transition name, id and list item id. */
public class ValuesMaps {
    public final BaseArrayMap<View, ViewValues> viewValues = new BaseArrayMap<>();
    public final BaseArrayMap<String, View> nameValues = new BaseArrayMap<>();
    public final SparseArray<View> idValues = new SparseArray<>();
    public final LongKeyArray<View> itemIdValues = new LongKeyArray<>();
}
