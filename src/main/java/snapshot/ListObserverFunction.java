/*
 * Copies the observer list under SnapshotState.lock and calls each observer outside the lock, so
 * the loop walks the copy and an observer can run without holding the lock; it always returns
 * null.
 */
package snapshot;

import java.util.ArrayList;
import java.util.List;

import functions.OneArgFunction;

/**
 * Forwards a write to each observer of its list (kind 0, the one used); the list is read at each
 * call, so observers added later are reached too.
 */
public final class ListObserverFunction implements OneArgFunction {
    public final int kind;
    public final List observers;

    public ListObserverFunction(int kind, List observers) {
        this.kind = kind;
        this.observers = observers;
    }

    @Override
    public Object invoke(Object state) {
        List<OneArgFunction> current;
        synchronized (SnapshotState.lock) {
            current = new ArrayList<OneArgFunction>(observers);
        }
        for (OneArgFunction observer : current) {
            observer.invoke(state);
        }
        return null;
    }
}
