package pointer;

/**
 * A pointer's state kept for the next event: time (a), position on screen (b), down (c).
 */
public final class PointerInputData {
    public final long a;
    public final long b;
    public final boolean c;

    public PointerInputData(long time, long screenPosition, boolean down) {
        this.a = time;
        this.b = screenPosition;
        this.c = down;
    }
}
