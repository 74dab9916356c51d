package livedata;

/** A map kept as a list in insertion order: C the first entry, D the last, F the size. */
public final class g_2 {
    public c_2 C;
    public c_2 D;
    public int F;

    /** The entry of the key, or null. */
    public c_2 c(Object key) {
        for (c_2 entry = C; entry != null; entry = entry.E) {
            if (entry.C.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    public c_2 remove(Object key) {
        c_2 entry = c(key);
        if (entry == null) {
            return null;
        }
        F--;
        if (entry.F != null) {
            entry.F.E = entry.E;
        } else {
            C = entry.E;
        }
        if (entry.E != null) {
            entry.E.F = entry.F;
        } else {
            D = entry.F;
        }
        return entry;
    }
}
