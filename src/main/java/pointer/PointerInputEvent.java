/*
 * Immutable holder of one input event's list of per-pointer states.
 */
package pointer;

import java.util.List;

/**
 * A pointer input event: the state of each pointer (PointerInputEventData items).
 */
public final class PointerInputEvent {
    public final List pointers;

    public PointerInputEvent(List pointers) {
        this.pointers = pointers;
    }
}
