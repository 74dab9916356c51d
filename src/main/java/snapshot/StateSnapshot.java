/*
 * Holds a snapshot's id and invalid set and passes reads to an optional observer. It keeps a pin
 * from construction until dispose, which releases the pin and removes the id from openSnapshots.
 */
package snapshot;

import functions.OneArgFunction;

/**
 * A read-only snapshot: its id, the ids it must not see (invalid), its read observer and the pin
 * that keeps its id in use until it is disposed.
 */
public class StateSnapshot {
    public final int id;
    public final IdSet invalid;
    public final OneArgFunction readObserver;
    public int pinningHandle;

    public StateSnapshot(int id, IdSet invalid, OneArgFunction readObserver) {
        this.id = id;
        this.invalid = invalid;
        this.readObserver = readObserver;
        // Pinned as soon as it is built, so a live snapshot always holds a handle of 0 or more.
        this.pinningHandle = SnapshotState.trackPinning(id);
    }

    // Tells the read observer that a state object was read in this snapshot.
    public void recordRead(Object state) {
        if (readObserver != null) {
            readObserver.invoke(state);
        }
    }

    // Releases the pin once and closes the snapshot.
    public void dispose() {
        synchronized (SnapshotState.lock) {
            // A handle of -1 marks a disposed snapshot, so a second dispose changes nothing.
            if (pinningHandle >= 0) {
                SnapshotState.releasePinning(pinningHandle);
                pinningHandle = -1;
                SnapshotState.openSnapshots = SnapshotState.openSnapshots.clear(id);
            }
        }
    }
}
