package livedata;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData whose observer list b is open to callers that register their observers themselves (as
 * CustomInputActivity does): each value set reaches them as well as the served LiveData's own
 * observers, and their active count drives onActive and onInactive.
 */
public abstract class e0_2 extends LiveData<Object> {
    public final g_2 b = new g_2();
    public int activeCount;
    public int version = -1;

    /** Throws unless called on the main thread. */
    public static void a(String methodName) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + methodName + " on a background thread");
        }
    }

    @Override
    protected void setValue(Object value) {
        super.setValue(value);
        version++;
        c_2 next;
        for (c_2 entry = b.C; entry != null; entry = next) {
            next = entry.E;
            ((d0_2) entry.D).considerNotify();
        }
    }

    @Override
    public void removeObserver(Observer<? super Object> observer) {
        a("removeObserver");
        c_2 entry = b.remove(observer);
        if (entry == null) {
            super.removeObserver(observer);
            return;
        }
        d0_2 wrapper = (d0_2) entry.D;
        wrapper.detachObserver();
        wrapper.activeStateChanged(false);
    }

    public final void changeActiveCounter(int change) {
        int previous = activeCount;
        activeCount += change;
        if (previous == 0 && activeCount > 0) {
            onActive();
        } else if (previous > 0 && activeCount == 0) {
            onInactive();
        }
    }
}
