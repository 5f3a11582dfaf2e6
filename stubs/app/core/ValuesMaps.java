// Stand-in for the transition library's captured values of one scene side.
package app.core;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.SimpleArrayMap;

/** Values by view, and the views by transition name, id and list item id. */
public class ValuesMaps {
    public final SimpleArrayMap<View, ViewValues> viewValues = new SimpleArrayMap<>();
    public final SimpleArrayMap<String, View> nameValues = new SimpleArrayMap<>();
    public final SparseArray<View> idValues = new SparseArray<>();
    public final LongKeyArray<View> itemIdValues = new LongKeyArray<>();
}
