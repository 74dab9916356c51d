/*
 * Doubly linked list used as a small map; lookups walk from the first entry, so they take time
 * linear in size.
 */
package livedata;

/** A map kept as a list of its entries in insertion order. */
public final class LinkedEntryMap {
    public LinkedEntry first;
    public LinkedEntry last;
    public int size;

    /** The entry of the key, or null. */
    public LinkedEntry getEntry(Object key) {
        for (LinkedEntry entry = first; entry != null; entry = entry.next) {
            // The stored key's equals is called, so entries must not hold a null key.
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    public LinkedEntry remove(Object key) {
        LinkedEntry entry = getEntry(key);
        if (entry == null) {
            return null;
        }
        // Unlinking patches each neighbour, or first and last at the ends; removing the only entry
        // leaves both null.
        size--;
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            first = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            last = entry.previous;
        }
        return entry;
    }
}
