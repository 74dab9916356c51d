package livedata;

/** An entry of g_2: C the key, D the value, E the next entry and F the previous one. */
public final class c_2 {
    public final Object C;
    public final Object D;
    public c_2 E;
    public c_2 F;

    public c_2(Object key, Object value) {
        this.C = key;
        this.D = value;
    }
}
