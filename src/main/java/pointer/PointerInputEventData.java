/*
 * Immutable snapshot of one pointer as an input event reports it, with its position both on screen
 * and in the view's own coordinates.
 */
package pointer;

import java.util.List;

/**
 * One pointer's state in an event: id, time, position on screen and in the view, down, pressure,
 * type, whether it enters or exits, historical states and scroll delta.
 */
public final class PointerInputEventData {
    public final long id;
    public final long time;
    public final long screenPosition;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean entersOrExits;
    /**
     * The list is stored as given, so a caller that changes it after construction changes it here
     * too.
     */
    public final List historical;
    public final long scrollDelta;

    public PointerInputEventData(long id, long time, long screenPosition, long position, boolean down,
            float pressure, int type, boolean entersOrExits, List historical, long scrollDelta) {
        this.id = id;
        this.time = time;
        this.screenPosition = screenPosition;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.entersOrExits = entersOrExits;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
    }
}
