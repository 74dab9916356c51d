/*
 * Base of the wrappers ExposedLiveData notifies: subclasses decide when the observer should be
 * active, and this class tracks that state and delivers each value version at most once.
 */
package livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

/** An observer of an ExposedLiveData with its active state and the last value version it received. */
public abstract class ObserverWrapper {
    public final ExposedLiveData liveData;
    public final Observer observer;
    public boolean active;
    public int lastVersion = -1;

    public ObserverWrapper(ExposedLiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    public abstract boolean shouldBeActive();

    /** Whether the observer is bound to this owner. */
    public boolean isAttachedTo(LifecycleOwner owner) {
        return false;
    }

    public void detachObserver() {
    }

    public final void activeStateChanged(boolean newActive) {
        // Repeating the same state returns early, so the LiveData's active count moves by one per
        // real change.
        if (newActive == active) {
            return;
        }
        active = newActive;
        liveData.changeActiveCounter(active ? 1 : -1);
        if (active) {
            // Becoming active delivers a value set while the observer was inactive.
            considerNotify();
        }
    }

    public final void considerNotify() {
        if (!active) {
            return;
        }
        if (!shouldBeActive()) {
            activeStateChanged(false);
            return;
        }
        // With version 3 and lastVersion 3 nothing is sent; after the next setValue, version 4 is
        // sent once.
        if (lastVersion >= liveData.version) {
            return;
        }
        lastVersion = liveData.version;
        observer.onChanged(liveData.getValue());
    }
}
