/*
 * Creates partial wake locks tagged with a "WorkManager: " prefix and records each one with its
 * tag in a shared map. The map holds its keys weakly, so a lock that is no longer referenced
 * anywhere else can drop out of it.
 */
package app.worker;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import androidx.work.Logger;

public abstract class WakeLockHelper {
    public static final String TAG = Logger.tagWithPrefix("WakeLocks");

    public static final WeakHashMap activeWakeLocks // <WakeLock, String>
            = new WeakHashMap();

    public static PowerManager.WakeLock acquireWakeLock(Context context, String tag) {
        PowerManager pm = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        String tag2 = "WorkManager: " + tag;
        // The lock is only created and recorded here, not acquired.
        PowerManager.WakeLock newWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag2);
        // WeakHashMap is not synchronized, so every write is guarded by the map itself.
        synchronized (activeWakeLocks) {
            activeWakeLocks.put(newWakeLock, tag2);
        }
        return newWakeLock;
    }
}
