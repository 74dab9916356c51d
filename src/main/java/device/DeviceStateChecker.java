/*
 * A static helper over PowerManager; the private constructor stops it from being instantiated.
 */
package device;

import android.content.Context;
import android.os.PowerManager;

/**
 * Reads the device's power state.
 */
public final class DeviceStateChecker {
    private DeviceStateChecker() {
    }

    // True while the battery saver is on.
    public static boolean isLowPowerMode(Context context) {
        // Looked up from the given context on every call, with nothing cached.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm.isPowerSaveMode();
    }
}
