/*
 * Node of the doubly linked observer map; key and value are fixed, while the links change as
 * neighbours are removed.
 */
package livedata;

/** An entry of a LinkedEntryMap, linked to the next entry and the previous one. */
public final class LinkedEntry {
    public final Object key;
    public final Object value;
    public LinkedEntry next;
    public LinkedEntry previous;

    public LinkedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
