/*
 * The snapshot's writes collect in modified under SnapshotState.lock and are swapped out as a
 * batch for the apply observers. nestedSnapshots counts open nested mutable snapshots: taking one
 * raises it, and disposing that child while it is still open lowers it.
 */
package snapshot;

import java.util.HashSet;
import java.util.Set;

import common.ApplyResult;
import functions.OneArgFunction;

/**
 * A snapshot that records writes: its write observer hears each one, and the written state
 * objects wait in modified until they are dispatched to the apply observers.
 */
public class MutableStateSnapshot extends StateSnapshot {
    public final OneArgFunction writeObserver;
    public Set<Object> modified = new HashSet<>();
    public MutableStateSnapshot parent;
    public int nestedSnapshots;

    public MutableStateSnapshot(int id, IdSet invalid, OneArgFunction readObserver, OneArgFunction writeObserver) {
        super(id, invalid, readObserver);
        this.writeObserver = writeObserver;
    }

    public void recordModified(Object state) {
        synchronized (SnapshotState.lock) {
            // A state written many times is held once, since modified is a set, but the write
            // observer is called outside the lock on every write.
            modified.add(state);
        }
        if (writeObserver != null) {
            writeObserver.invoke(state);
        }
    }

    // Opens a mutable snapshot inside this one; it sees what this one sees.
    public MutableStateSnapshot takeNestedSnapshot(OneArgFunction readObserver, OneArgFunction writeObserver) {
        // The nested snapshot gets this one's invalid set, and its parent link is what lets its
        // dispose lower this count.
        MutableStateSnapshot nested = (MutableStateSnapshot) new SnapshotFunction(1, new ObserverPairFunction(readObserver, writeObserver, 0)).invoke(invalid);
        nested.parent = this;
        applyUnsupported();
        return nested;
    }

    // Opens a read-only snapshot inside this one.
    public StateSnapshot takeSnapshot(OneArgFunction readObserver) {
        return (StateSnapshot) new SnapshotFunction(1, new SnapshotFunction(0, readObserver)).invoke(invalid);
    }

    @Override
    public void dispose() {
        // pinningHandle is read before super.dispose runs, so the parent's count drops only for a
        // snapshot that was open, with a handle not negative, when dispose was called.
        boolean open = pinningHandle >= 0;
        super.dispose();
        if (open && parent != null) {
            parent.nestedApplyUnsupported();
        }
    }

    // A nested snapshot of this one was opened.
    public void applyUnsupported() {
        nestedSnapshots++;
    }

    // A nested snapshot of this one was closed.
    public void nestedApplyUnsupported() {
        nestedSnapshots--;
    }

    // Hands the writes recorded so far to the apply observers.
    public void dispatchPendingWrites() {
        Set<Object> writes;
        synchronized (SnapshotState.lock) {
            // Swapping in a fresh set under the lock sends writes recorded while the observers run
            // into the next batch instead of this one.
            writes = modified;
            modified = new HashSet<>();
        }
        SnapshotState.notifyApplyObservers(writes);
    }

    // Applies this snapshot: its writes go to the apply observers and the snapshot closes.
    public ApplyResult globalSnapshotUnsupported() {
        // Writes are dispatched before dispose, and the result is SUCCESS in every case.
        dispatchPendingWrites();
        dispose();
        return ApplyResult.SUCCESS;
    }
}
