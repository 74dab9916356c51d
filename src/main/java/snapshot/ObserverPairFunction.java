/*
 * Builds a MutableStateSnapshot from a fresh id, the invalid set it is called with and the two
 * observers it holds, the same way for every kind. The argument must be an IdSet, or the cast
 * throws ClassCastException.
 */
package snapshot;

import functions.OneArgFunction;

/**
 * Called with the ids a new snapshot must not see, makes a mutable snapshot that holds both
 * observers (kind 0, the one used).
 */
public final class ObserverPairFunction implements OneArgFunction {
    public final OneArgFunction readObserver;
    public final OneArgFunction writeObserver;
    public final int kind;

    public ObserverPairFunction(OneArgFunction readObserver, OneArgFunction writeObserver, int kind) {
        this.readObserver = readObserver;
        this.writeObserver = writeObserver;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object invalid) {
        return new MutableStateSnapshot(SnapshotState.nextSnapshotId(), (IdSet) invalid, readObserver, writeObserver);
    }
}
