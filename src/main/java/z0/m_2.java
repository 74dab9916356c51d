package z0;

/**
 * A pointer's state kept for the next event: time (a), position on screen (b), down (c).
 */
public final class m_2 {
    public final long a;
    public final long b;
    public final boolean c;

    public m_2(long time, long screenPosition, boolean down) {
        this.a = time;
        this.b = screenPosition;
        this.c = down;
    }
}
