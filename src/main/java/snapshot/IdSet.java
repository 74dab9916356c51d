/*
 * set and clear copy the BitSet before changing it, so every IdSet, EMPTY included, stays as
 * built; get is false for any id never set, and negative ids throw IndexOutOfBoundsException.
 */
package snapshot;

import java.util.BitSet;

/**
 * An unchangeable set of snapshot ids; set and clear give a new set.
 */
public final class IdSet {
    public static final IdSet EMPTY = new IdSet(new BitSet());

    private final BitSet ids;

    private IdSet(BitSet ids) {
        this.ids = ids;
    }

    public boolean get(int id) {
        return ids.get(id);
    }

    public IdSet set(int id) {
        BitSet copy = (BitSet) ids.clone();
        copy.set(id);
        return new IdSet(copy);
    }

    public IdSet clear(int id) {
        BitSet copy = (BitSet) ids.clone();
        copy.clear(id);
        return new IdSet(copy);
    }
}
