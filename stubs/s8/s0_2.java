// Stand-in for the measurement library's log target (not served by any registry): one priority
// and origin; each form logs the message followed by its arguments.
package s8;

import android.util.Log;

public final class s0_2 {
    public static final String TAG = "Measurement";

    public final int priority;
    public final String origin;

    public s0_2(int priority, String origin) {
        this.priority = priority;
        this.origin = origin;
    }

    public void a(String message) {
        Log.println(priority, TAG, origin + message);
    }

    public void b(String message, Object arg) {
        a(message + ": " + arg);
    }

    public void c(Object arg1, Object arg2, String message) {
        a(message + ": " + arg1 + ", " + arg2);
    }

    public void d(String message, Object arg1, Object arg2, Object arg3) {
        a(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
