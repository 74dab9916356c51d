/*
 * Immutable record of one pointer across two events: its current time, position, down state and
 * pressure beside the previous event's time, position and down state, so callers can tell presses,
 * releases and moves apart.
 */
package pointer;

import java.util.List;

/**
 * A pointer's change: its state now and the one before.
 */
public final class PointerInputChange {
    public final long id;
    public final long time;
    public final long position;
    public final boolean down;
    public final float pressure;
    /**
     * Comparing down with previousDown separates a press (false, then true) from a release (true,
     * then false).
     */
    public final long previousTime;
    public final long previousPosition;
    public final boolean previousDown;
    public final int type;
    public final boolean entersOrExits;
    public final List historical;
    public final long scrollDelta;

    public PointerInputChange(long id, long time, long position, boolean down, float pressure, long previousTime,
            long previousPosition, boolean previousDown, int type, boolean entersOrExits, List historical,
            long scrollDelta) {
        this.id = id;
        this.time = time;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousTime = previousTime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.type = type;
        this.entersOrExits = entersOrExits;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }
}
