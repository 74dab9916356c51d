package z0;

import androidx.collection.LongSparseArray;

/**
 * The pointer changes of an event (a, by pointer id) and the event (b).
 */
public final class d_2 {
    public final LongSparseArray a;
    public final n_2 b;

    public d_2(LongSparseArray changes, n_2 event) {
        this.a = changes;
        this.b = event;
    }
}
