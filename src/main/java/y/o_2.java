package y;

import androidx.collection.LongSparseArray;

/**
 * A map from long keys, on androidx.collection's LongSparseArray: c gets, f puts, g removes.
 */
public class o_2 extends LongSparseArray {
    /**
     * A null capacity takes the default one.
     */
    public o_2(Integer initialCapacity) {
        super(initialCapacity == null ? 10 : initialCapacity);
    }

    public final Object c(long key) {
        return get(key);
    }

    public final void f(long key, Object value) {
        put(key, value);
    }

    public final void g(long key) {
        remove(key);
    }
}
