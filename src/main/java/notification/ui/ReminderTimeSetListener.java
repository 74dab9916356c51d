/*
 * Saves the time chosen in the reminder picker and shows it on the settings screen. The picked
 * hour and minute are set into the Calendar received at construction, whose date comes from the
 * previously saved reminder time. The resulting milliseconds are stored under "time_notification",
 * and the screen's time text is then refreshed from storage.
 */
package notification.ui;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import common.PreferenceStore;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ReminderSettingClickListener owner;
    public final Calendar calendar;

    public ReminderTimeSetListener(ReminderSettingClickListener owner, Calendar calendar) {

        this.owner = owner;
        this.calendar = calendar;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);

        // For example, changing a saved 08:00 to 21:30 keeps the saved day and gives 21:30 on that
        // day.
        long newTimeSetted = calendar.getTimeInMillis();
        SharedPreferences prefs = PreferenceStore.prefs;
        if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putLong("time_notification", newTimeSetted);
            edit.commit();
        }
        showReminderTime();
    }

    // Hiển thị lại giờ nhắc đã lưu
    private void showReminderTime() {
        PreferenceStore.isShowReminder();
        long savedTime = PreferenceStore.getReminderTime();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(savedTime);
        owner.activity.timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(instance.getTime()));
    }
}
