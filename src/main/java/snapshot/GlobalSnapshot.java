/*
 * A mutable snapshot whose write observer is chosen from the global observer list when it is
 * constructed. Taking a read-only snapshot, taking a nested mutable snapshot and dispatching
 * pending writes each go through SnapshotState.advanceGlobalSnapshot. dispose releases the pinning
 * handle under SnapshotState.lock, and the direct apply operations throw.
 */
package snapshot;

import java.util.List;

import common.ApplyResult;
import errors.Errors;
import functions.OneArgFunction;

public final class GlobalSnapshot extends MutableStateSnapshot {
    public GlobalSnapshot(int i, IdSet extraStateObjects) {
        super(i, extraStateObjects, null, createWriteObserver());
    }

    // A single global write observer is used as is, otherwise one that forwards to the whole list
    private static OneArgFunction createWriteObserver() {
        OneArgFunction observer;
        synchronized (SnapshotState.lock) {
            List observers = SnapshotState.globalWriteObservers;
            observer = (OneArgFunction) (observers.size() == 1 ? observers.get(0) : null);
            if (observer == null) {
                observer = new ListObserverFunction(0, observers);
            }
        }
        return observer;
    }

    @Override
    public MutableStateSnapshot takeNestedSnapshot(OneArgFunction readObserver, OneArgFunction writeObserver) {
        ObserverPairFunction observers = new ObserverPairFunction(readObserver, writeObserver, 0);
        return (MutableStateSnapshot) SnapshotState.advanceGlobalSnapshot(new SnapshotFunction(1, observers));
    }

    @Override
    public void dispose() {
        // Releases the pin at most once: the handle is then set to -1, so a second dispose finds
        // it negative and does nothing.
        synchronized (SnapshotState.lock) {
            int handle = this.pinningHandle;
            if (handle >= 0) {
                SnapshotState.releasePinning(handle);
                this.pinningHandle = -1;
            }
        }
    }

    @Override
    public void applyUnsupported() {
        Errors.throwUnsupported();
    }

    @Override
    public void nestedApplyUnsupported() {
        Errors.throwUnsupported();
    }

    @Override
    public void dispatchPendingWrites() {
        SnapshotState.advanceGlobalSnapshot(AdvanceAction.INSTANCE);
    }

    @Override
    public StateSnapshot takeSnapshot(OneArgFunction readObserver) {
        // The read observer goes into an inner SnapshotFunction, and an outer one wrapping it is
        // passed to advanceGlobalSnapshot; the result is cast to StateSnapshot.
        SnapshotFunction observerFunction = new SnapshotFunction(0, readObserver);
        return (StateSnapshot) SnapshotState.advanceGlobalSnapshot(new SnapshotFunction(1, observerFunction));
    }

    @Override
    public ApplyResult globalSnapshotUnsupported() {
        throw new IllegalStateException(
                "Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }
}
