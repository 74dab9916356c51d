package livedata;

/** A map kept as a list in insertion order: C the first entry, D the last, F the size. */
public final class LinkedEntryMap {
    public LinkedEntry C;
    public LinkedEntry D;
    public int F;

    /** The entry of the key, or null. */
    public LinkedEntry c(Object key) {
        for (LinkedEntry entry = C; entry != null; entry = entry.E) {
            if (entry.C.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    public LinkedEntry remove(Object key) {
        LinkedEntry entry = c(key);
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
