package livedata;

/** An entry of LinkedEntryMap: C the key, D the value, E the next entry and F the previous one. */
public final class LinkedEntry {
    public final Object C;
    public final Object D;
    public LinkedEntry E;
    public LinkedEntry F;

    public LinkedEntry(Object key, Object value) {
        this.C = key;
        this.D = value;
    }
}
