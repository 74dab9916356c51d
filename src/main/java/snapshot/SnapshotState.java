/*
 * Keeps process-wide snapshot bookkeeping in static fields guarded by one lock. Ids are handed out
 * in increasing order, snapshots join and leave openSnapshots, and pins map handles to ids.
 * advanceGlobalSnapshot swaps in a new global snapshot under the lock, then reports the old one's
 * writes to the apply observers after leaving it.
 */
package snapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import functions.OneArgFunction;

/**
 * The shared snapshot bookkeeping: the next id, the open snapshots, the pins, the observers and
 * the current global snapshot. Everything changes under lock.
 */
public final class SnapshotState {
    public static final Object lock = new Object();
    public static final List<OneArgFunction> globalWriteObservers = new ArrayList<>();
    // Each is handed the set of state objects written by a snapshot once its writes are dispatched.
    public static final List<OneArgFunction> applyObservers = new ArrayList<>();
    // Pinned snapshot ids by pinning handle.
    public static final Map<Integer, Integer> pins = new HashMap<>();
    public static IdSet openSnapshots = IdSet.EMPTY;
    public static GlobalSnapshot globalSnapshot;
    private static int nextSnapshotId = 1;

    static {
        // Runs after the field initializers above, so lock exists and the counter is 1: the first
        // global snapshot gets id 1 with an empty invalid set, then openSnapshots becomes {1}. If
        // the counter were declared below this block, its initializer would set it back to 1
        // afterwards.
        globalSnapshot = new GlobalSnapshot(nextSnapshotId(), openSnapshots);
        openSnapshots = openSnapshots.set(globalSnapshot.id);
    }

    private SnapshotState() {
    }

    public static int nextSnapshotId() {
        synchronized (lock) {
            return nextSnapshotId++;
        }
    }

    // Pins the id under the lowest free handle; a released handle is given out again.
    public static int trackPinning(int id) {
        synchronized (lock) {
            // Linear scan: with handles 0, 1 and 2 taken and 1 released, the next pin gets 1. The
            // same id may be pinned under several handles.
            int handle = 0;
            while (pins.containsKey(handle)) {
                handle++;
            }
            pins.put(handle, id);
            return handle;
        }
    }

    public static void releasePinning(int handle) {
        synchronized (lock) {
            pins.remove(handle);
        }
    }

    /**
     * Ends the current global snapshot: block gets the ids a new snapshot must not see, a new global
     * snapshot takes over, the old one is disposed, and its writes go to the apply observers.
     */
    public static Object advanceGlobalSnapshot(OneArgFunction block) {
        GlobalSnapshot previous;
        Object result;
        synchronized (lock) {
            previous = globalSnapshot;
            // The old global's id leaves openSnapshots before block runs, so block and the new
            // global's invalid set do not count it. The new global's own id is added only after it
            // is built.
            openSnapshots = openSnapshots.clear(previous.id);
            result = block.invoke(openSnapshots);
            globalSnapshot = new GlobalSnapshot(nextSnapshotId(), openSnapshots);
            previous.dispose();
            openSnapshots = openSnapshots.set(globalSnapshot.id);
        }
        // Runs after the lock is released, so observers do not hold up other threads waiting on
        // it.
        notifyApplyObservers(previous.modified);
        return result;
    }

    static void notifyApplyObservers(Set<Object> writes) {
        if (writes.isEmpty()) {
            return;
        }
        List<OneArgFunction> observers;
        synchronized (lock) {
            // Copied under the lock so that observers added or removed meanwhile do not disturb
            // this loop.
            observers = new ArrayList<>(applyObservers);
        }
        for (OneArgFunction observer : observers) {
            observer.invoke(writes);
        }
    }
}
