// Stand-in for the collection library's LongSparseArray, whose keys TransitionHelper reads directly.
package app.core;

import java.util.Arrays;

/** Values in ascending key order. Nothing removes entries, so there is never garbage to compact. */
@SuppressWarnings("unchecked")
public class LongKeyArray<V> {
    public long[] keys = new long[0];
    public Object[] values = new Object[0];
    public boolean hasGarbage;

    public int size() {
        return keys.length;
    }

    public V valueAt(int index) {
        return (V) values[index];
    }

    public V get(long key) {
        int index = Arrays.binarySearch(keys, key);
        return index < 0 ? null : (V) values[index];
    }

    public void put(long key, V value) {
        int index = Arrays.binarySearch(keys, key);
        if (index < 0) {
            index = ~index;
            keys = Arrays.copyOf(keys, keys.length + 1);
            values = Arrays.copyOf(values, values.length + 1);
            System.arraycopy(keys, index, keys, index + 1, keys.length - index - 1);
            System.arraycopy(values, index, values, index + 1, values.length - index - 1);
            keys[index] = key;
        }
        values[index] = value;
    }

    public void compact() {
        hasGarbage = false;
    }
}
