// Stand-in for a Play services task (not served): completes once, with a result or an exception,
// and tells its completion listeners on the main looper.
package w8;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<c_2> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean j() {
        return complete && exception == null;
    }

    /** The result; a failed or unfinished task has none to give. */
    public synchronized Object h() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public h_2 addOnCompleteListener(c_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        mainHandler.post(() -> listener.e(this));
        return this;
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception error) {
        finish(null, error);
    }

    private void finish(Object value, Exception error) {
        List<c_2> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (c_2 listener : waiting) {
            mainHandler.post(() -> listener.e(this));
        }
    }
}
