/*
 * One click listener class serves several controls of the notification settings screen, and the
 * action id fixed at construction picks what a click does. Depending on the id, a click toggles
 * the stored reminder flag together with its switch, closes the screen, clears a stored flag
 * before leaving, shows or requests permissions, or opens a time picker. The picker's time-set and
 * show listeners keep this object so they can reach the activity.
 */
package notification.ui;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import app.ads.AppPrefs;
import app.settings.AdHelper;
import com.fentetor.flashlight.flashalert.sosflash.R;
import com.sdk.notification.SdkSettingNotificationActivity;
import common.PreferenceStore;
import intro.IntroFlags;
import logging.Logger;

import java.util.Calendar;

public final class ReminderSettingClickListener implements View.OnClickListener {
    public final SdkSettingNotificationActivity activity;
    /**
     * Fixed for each instance: values 0 to 5 have their own branch, and any other value opens the
     * reminder time picker.
     */
    public final int actionId;

    public ReminderSettingClickListener(SdkSettingNotificationActivity sdkSettingNotificationActivity, int actionId) {
        this.actionId = actionId;
        activity = sdkSettingNotificationActivity;
    }


                @Override
                public void onClick(View view) {
        switch (actionId) {
            case 0:        {
                // Flips the reminder flag: the switch is set to the opposite of the current value
                // and "show_reminder" is written with that same value through commit(), which
                // writes synchronously. If prefs is null, only the switch changes.
                if (PreferenceStore.isShowReminder()) {
                    activity.notificationSwitch.setChecked(false);
                    SharedPreferences prefs = PreferenceStore.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("show_reminder", false);
                        editor.commit();
                    }
                    PreferenceStore.isShowReminder();
                } else {
                    activity.notificationSwitch.setChecked(true);
                    SharedPreferences prefs = PreferenceStore.prefs;
                    if (prefs != null) {
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("show_reminder", true);
                        editor.commit();
                    }
                    PreferenceStore.isShowReminder();
                }
                break;
            }
            case 1:        {
                // For source "-1", closing goes through adHelper's exit dialog. If that helper is
                // null, nothing happens.
                if (activity.source.equalsIgnoreCase("-1")) {

                    AdHelper adHelper = activity.adHelper;
                    if (adHelper != null) {
                        adHelper.showExitDialog();
                    }
                } else {
                    activity.finish();
                }
                break;
            }
            // Writes "ShowActivityAllowNotification" as false into the AppPrefs.PREFS_NAME file
            // with apply(). It then finishes the activity unless source is "-1", in which case
            // IntroFlags.start is called with false.
            case 2:       {
                SharedPreferences sharedPreferences = activity.activity.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                edit2.putBoolean("ShowActivityAllowNotification", false);
                edit2.apply();
                if (!activity.source.equalsIgnoreCase("-1")) {
                    activity.finish();
                } else if (!activity.source.equalsIgnoreCase("-1")) {
                    activity.finish();
                } else {
                    IntroFlags.start(activity.activity, false);
                }
                break;
            }
            // Only logs and shows a short toast; no permission request is made from this branch.
            case 3:        {
                Logger.log("Please allow permission SCHEDULE_EXACT_ALARM");
                Toast.makeText(activity.activity, activity.getString(R.string.mutisdk_allow_arlam_permission), Toast.LENGTH_SHORT).show();
                break;
            }
            case 4:        {
                activity.requestNotificationPermission();
                break;
            }
            // Only marks the alarm permission switch as checked.
            case 5:        {
                activity.alarmPermissionSwitch.setChecked(true);
                break;
            }
            // The picker opens in 24-hour mode at the hour and minute of the saved reminder time.
            // The same Calendar goes to ReminderTimeSetListener, so a new choice replaces only its
            // hour and minute. When reminders are off, a toast asks the user to turn them on
            // instead.
            default: {
                if (PreferenceStore.isShowReminder()) {
                    long savedTime = PreferenceStore.getReminderTime();
                    Calendar instance = Calendar.getInstance();
                    instance.setTimeInMillis(savedTime);
                    TimePickerDialog timePickerDialog = new TimePickerDialog(activity.activity, new ReminderTimeSetListener(ReminderSettingClickListener.this, instance), instance.get(Calendar.HOUR_OF_DAY), instance.get(Calendar.MINUTE), true);
                    timePickerDialog.setTitle(activity.getString(R.string.mutisdk_set_reminder_time));
                    timePickerDialog.setOnShowListener(new ReminderDialogShowListener(ReminderSettingClickListener.this, timePickerDialog));
                    timePickerDialog.show();
                } else {
                    Toast.makeText(activity.activity, activity.getString(R.string.mutisdk_notification_need_turn_on), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

}
