/*
 * Immutable per-pointer state saved after an event, so the next event can report the previous
 * time, screen position and down state.
 */
package pointer;

/**
 * A pointer's state kept for the next event: time, position on screen, down.
 */
public final class PointerInputData {
    public final long time;
    public final long screenPosition;
    public final boolean down;

    public PointerInputData(long time, long screenPosition, boolean down) {
        this.time = time;
        this.screenPosition = screenPosition;
        this.down = down;
    }
}
