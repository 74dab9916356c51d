/*
 * Reads the reminder settings through a static SharedPreferences that other code assigns.
 */
package common;

import android.content.SharedPreferences;

/**
 * The reminder settings in the "PreferencesUtils_1" file: the reminder time (time_notification,
 * in millis, 0 when none is stored) and whether the reminder is on (show_reminder). The settings
 * screen sets prefs before anything reads it.
 */
public final class PreferenceStore {
    public static SharedPreferences prefs;

    public static long getReminderTime() {
        // With prefs unset this returns 0, the same as when no time is stored.
        return prefs == null ? 0 : prefs.getLong("time_notification", 0);
    }

    public static boolean isShowReminder() {
        // Unset prefs read as off, matching the stored default.
        return prefs != null && prefs.getBoolean("show_reminder", false);
    }
}
