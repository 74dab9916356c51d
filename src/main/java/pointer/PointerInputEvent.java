package pointer;

import java.util.List;

/**
 * A pointer input event: the state of each pointer (a, z0.PointerInputEventData items).
 */
public final class PointerInputEvent {
    public final List a;

    public PointerInputEvent(List pointers) {
        this.a = pointers;
    }
}
