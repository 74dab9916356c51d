package pointer;

import androidx.collection.LongSparseArray;

/**
 * The pointer changes of an event (a, by pointer id) and the event (b).
 */
public final class InternalPointerEvent {
    public final LongSparseArray a;
    public final PointerInputEvent b;

    public InternalPointerEvent(LongSparseArray changes, PointerInputEvent event) {
        this.a = changes;
        this.b = event;
    }
}
