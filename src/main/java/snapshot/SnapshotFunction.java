/*
 * Turns an invalid set into a snapshot, either by building a StateSnapshot directly or by handing
 * the set to another snapshot maker. Any kind other than 0 takes the second path.
 */
package snapshot;

import functions.OneArgFunction;

/**
 * Called with the ids a new snapshot must not see. Kind 0 makes a read-only snapshot with the read
 * observer it holds; kind 1 runs the snapshot maker it holds and records the result as open.
 */
public final class SnapshotFunction implements OneArgFunction {
    public final int kind;
    public final OneArgFunction function;

    public SnapshotFunction(int kind, OneArgFunction function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object invalid) {
        if (kind == 0) {
            return new StateSnapshot(SnapshotState.nextSnapshotId(), (IdSet) invalid, function);
        }
        // The maker's result must be a StateSnapshot.
        StateSnapshot snapshot = (StateSnapshot) function.invoke(invalid);
        // Java locks are reentrant, so a caller already holding this lock, such as the block of
        // advanceGlobalSnapshot, can get here without deadlock.
        synchronized (SnapshotState.lock) {
            SnapshotState.openSnapshots = SnapshotState.openSnapshots.set(snapshot.id);
        }
        return snapshot;
    }
}
