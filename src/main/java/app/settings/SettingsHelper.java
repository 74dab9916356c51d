/*
 * Static helpers for the settings screen: a device type label, and a switch update that returns a
 * preferences editor.
 */
package app.settings;

import android.content.SharedPreferences;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;

// Device type labels and switch preference editing for the settings screen.
public abstract class SettingsHelper {
    /**
     * 1 gives "ctv", 2 gives "mobile" and 3 gives "other"; any other value reaches throw null,
     * which raises a NullPointerException.
     */
    public static String labelForType(int type) {
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    throw null;
                }
                return "other";
            }
            return "mobile";
        }
        return "ctv";
    }

    /**
     * Returns an uncommitted editor; nothing is saved until the caller puts values and applies
     * them.
     */
    public static SharedPreferences.Editor setSwitchAndEditor(SwitchCompat settingSwitch, boolean checked, BaseActivity baseActivity, String prefsName, int mode) {
        settingSwitch.setChecked(checked);
        return baseActivity
                .getSharedPreferences(prefsName, mode)
                .edit();
    }
}
