// Stand-in for the collection library's ArrayMap.
package app.core;

import androidx.collection.SimpleArrayMap;

public class HashArrayMap<K, V> extends BaseArrayMap<K, V> {
    public HashArrayMap() {
    }

    public HashArrayMap(SimpleArrayMap<K, V> map) {
        super(map);
    }
}
