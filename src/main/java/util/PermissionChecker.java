/*
 * Static readers of one private preferences file. Each call fetches the file again and returns the
 * stored value or its default.
 */
package util;

import android.content.Context;

/**
 * Reads the flash settings that the settings screen stores in App_SETUP_01. The speed is stored as
 * text (0 to 2); the home screens use it one higher as the length of a flash unit in tenths of a
 * second.
 */
public final class PermissionChecker {

    public static String getFlashSpeed(Context context) {
        return context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getString("flashlight_speed", "0");
    }

    public static int getSpeedLevel(Context context) {
        // Parsed as a float, then truncated: "2" and "2.0" give 2, "1.9" gives 1. Text that is not
        // a number throws NumberFormatException.
        return (int) Float.parseFloat(getFlashSpeed(context));
    }

    public static int getSpeed(Context context) {
        // With nothing stored the text is "0", so the speed is 1.
        return getSpeedLevel(context) + 1;
    }

    public static int getFlashDelay(Context context) {
        return context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_flash_delay", 0);
    }

    public static int getInitialLevel(Context context, int defaultLevel) {
        return context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("initial_level", defaultLevel);
    }

    public static int getLevel(Context context, int defaultLevel) {
        // Same as getInitialLevel; the caller's default is used when initial_level is unset.
        return getInitialLevel(context, defaultLevel);
    }
}
