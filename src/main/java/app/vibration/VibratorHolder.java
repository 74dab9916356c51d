/*
 * Static slot through which screens share one Vibrator instance.
 */
package app.vibration;

import android.os.Vibrator;

/** The vibrator of the device, set by the screen that uses it; null where there is none. */
public final class VibratorHolder {
    public static Vibrator vibrator;
}
