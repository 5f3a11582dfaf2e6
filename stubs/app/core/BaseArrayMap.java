// Stand-in for the collection library's array map base, over androidx SimpleArrayMap.
package app.core;

import androidx.collection.SimpleArrayMap;

public class BaseArrayMap<K, V> extends SimpleArrayMap<K, V> {
    public BaseArrayMap() {
    }

    public BaseArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
