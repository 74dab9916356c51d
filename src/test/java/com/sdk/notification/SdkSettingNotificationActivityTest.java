/*
 * Robolectric tests check the reminder settings screen against the preference file
 * "PreferencesUtils_1". On opening, the screen shows the time stored under "time_notification" as
 * HH:mm, or stores the current time when none is there. The switch flips "show_reminder". The time
 * row only opens a 24-hour picker while the reminder is on, and confirming the picker stores the
 * chosen hour and minute and updates the label. The file lives in the application, so a second
 * activity in the same test sees what the first one wrote.
 */
package com.sdk.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fentetor.flashlight.flashalert.sosflash.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SdkSettingNotificationActivityTest {

    /**
     * This reads the file through the application context, so the same data is seen whichever
     * activity wrote it.
     */
    private SharedPreferences store() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("PreferencesUtils_1", Context.MODE_PRIVATE);
    }

    @Test
    public void showsTheStoredTimeOrStoresNow() {
        SdkSettingNotificationActivity fresh = Robolectric.buildActivity(SdkSettingNotificationActivity.class).setup().get();
        // A default of 0 stands for a missing key, so a positive value proves the first open
        // stored a time.
        long stored = store().getLong("time_notification", 0);
        assertTrue(stored > 0);
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(stored);
        // The label is the stored time in the default time zone, with hours and minutes
        // zero-padded to two digits.
        assertEquals(String.format("%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)), fresh.timeText.getText().toString());

        // This is today at 07:05. The seconds keep their current value, but the label ignores
        // them.
        Calendar seven = Calendar.getInstance();
        seven.set(Calendar.HOUR_OF_DAY, 7);
        seven.set(Calendar.MINUTE, 5);
        store().edit().putLong("time_notification", seven.getTimeInMillis()).commit();
        SdkSettingNotificationActivity again = Robolectric.buildActivity(SdkSettingNotificationActivity.class).setup().get();
        assertEquals("07:05", again.timeText.getText().toString());
        // An existing time is kept, not replaced by the current time.
        assertEquals(seven.getTimeInMillis(), store().getLong("time_notification", 0));
    }

    @Test
    public void toggleFlipsTheReminderAndThePickerStoresTheTime() {
        SdkSettingNotificationActivity activity = Robolectric.buildActivity(SdkSettingNotificationActivity.class).setup().get();
        // Reading with a default of true and getting false shows the key is stored as off once the
        // screen opens.
        assertFalse(store().getBoolean("show_reminder", true));

        // Reminder off: the time row only asks to turn it on.
        activity.findViewById(R.id.btn_reminder_time).performClick();
        assertEquals(activity.getString(R.string.mutisdk_notification_need_turn_on), ShadowToast.getTextOfLatestToast());

        // A click on the switch turns the reminder on and writes true straight away.
        activity.notificationSwitch.performClick();
        assertTrue(store().getBoolean("show_reminder", false));
        assertTrue(activity.notificationSwitch.isChecked());

        activity.findViewById(R.id.btn_reminder_time).performClick();
        // The dialog opened by the time row is fetched through Robolectric's record of the latest
        // dialog.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertTrue(shadowOf(picker).getIs24HourView());
        // updateTime sets the picker's fields. Pressing the positive button then hands 19:05 to
        // the activity's listener.
        picker.updateTime(19, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work posted by the listener before the label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("19:05", activity.timeText.getText().toString());
        Calendar picked = Calendar.getInstance();
        picked.setTimeInMillis(store().getLong("time_notification", 0));
        assertEquals(19, picked.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, picked.get(Calendar.MINUTE));

        // A second click turns the reminder off and unchecks the switch.
        activity.notificationSwitch.performClick();
        assertFalse(store().getBoolean("show_reminder", true));
        assertFalse(activity.notificationSwitch.isChecked());
    }
}
