/*
 * LiveData that keeps its own ordered list of observer wrappers beside the base class's observers.
 * setValue bumps a version and offers the value to each wrapper, which delivers it once per
 * version; wrappers report their activity through changeActiveCounter.
 */
package livedata;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData whose observer list is open to callers that register their observers themselves (as
 * CustomInputActivity does): each value set reaches them as well as the served LiveData's own
 * observers, and their active count drives onActive and onInactive.
 */
public abstract class ExposedLiveData extends LiveData<Object> {
    public final LinkedEntryMap observers = new LinkedEntryMap();
    public int activeCount;
    /**
     * Starts at -1, the same as a wrapper's initial lastVersion, so nothing is delivered before
     * the first setValue.
     */
    public int version = -1;

    /** Throws unless called on the main thread. */
    public static void assertMainThread(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    @Override
    protected void setValue(Object value) {
        super.setValue(value);
        version++;
        LinkedEntry next;
        for (LinkedEntry entry = observers.first; entry != null; entry = next) {
            // The next entry is saved before notifying, so an observer removing itself during the
            // callback does not break the walk.
            next = entry.next;
            ((ObserverWrapper) entry.value).considerNotify();
        }
    }

    @Override
    public void removeObserver(Observer<? super Object> observer) {
        assertMainThread("removeObserver");
        LinkedEntry entry = observers.remove(observer);
        // Observers missing from this list were registered through the base class and are removed
        // there.
        if (entry == null) {
            super.removeObserver(observer);
            return;
        }
        ObserverWrapper wrapper = (ObserverWrapper) entry.value;
        wrapper.detachObserver();
        // Going inactive after removal lowers the active count, which may fire onInactive.
        wrapper.activeStateChanged(false);
    }

    public final void changeActiveCounter(int change) {
        int previous = activeCount;
        activeCount += change;
        // Only zero crossings fire: 0 to 1 calls onActive, 1 to 0 calls onInactive, 2 to 1 calls
        // neither.
        if (previous == 0 && activeCount > 0) {
            onActive();
        } else if (previous > 0 && activeCount == 0) {
            onInactive();
        }
    }
}
