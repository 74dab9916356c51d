/*
 * Pairs an input event with the per-pointer changes computed from it, keyed by pointer id.
 */
package pointer;

import androidx.collection.LongSparseArray;

/**
 * The pointer changes of an event (by pointer id) and the event.
 */
public final class InternalPointerEvent {
    public final LongSparseArray changes;
    public final PointerInputEvent event;

    public InternalPointerEvent(LongSparseArray changes, PointerInputEvent event) {
        this.changes = changes;
        this.event = event;
    }
}
