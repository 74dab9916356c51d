package z0;

/**
 * The pointer changes of an event (a, by pointer id) and the event (b).
 */
public final class d_2 {
    public final y.o_2 a;
    public final n_2 b;

    public d_2(y.o_2 changes, n_2 event) {
        this.a = changes;
        this.b = event;
    }
}
