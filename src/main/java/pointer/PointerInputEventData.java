package pointer;

import java.util.List;

/**
 * One pointer's state in an event: id (a), time (b), position on screen (c) and in the view (d),
 * down (e), pressure (f), type (g), whether it enters or exits (i), historical states (j) and
 * scroll delta (k).
 */
public final class PointerInputEventData {
    public final long a;
    public final long b;
    public final long c;
    public final long d;
    public final boolean e;
    public final float f;
    public final int g;
    public final boolean i;
    public final List j;
    public final long k;

    public PointerInputEventData(long id, long time, long screenPosition, long position, boolean down, float pressure,
            int type, boolean entersOrExits, List historical, long scrollDelta) {
        this.a = id;
        this.b = time;
        this.c = screenPosition;
        this.d = position;
        this.e = down;
        this.f = pressure;
        this.g = type;
        this.i = entersOrExits;
        this.j = historical;
        this.k = scrollDelta;
    }
}
