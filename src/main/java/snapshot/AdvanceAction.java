/*
 * Stateless singleton function that ignores its argument and returns null; the private constructor
 * leaves INSTANCE as the only instance.
 */
package snapshot;

import functions.OneArgFunction;

/**
 * Handed to SnapshotState.advanceGlobalSnapshot when only the advance itself is wanted: it takes
 * no snapshot, so it returns nothing.
 */
public final class AdvanceAction implements OneArgFunction {
    public static final AdvanceAction INSTANCE = new AdvanceAction();

    private AdvanceAction() {
    }

    @Override
    public Object invoke(Object invalid) {
        return null;
    }
}
