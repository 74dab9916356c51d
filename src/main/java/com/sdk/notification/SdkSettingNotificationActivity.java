/*
 * Shows the reminder-notification settings screen. onCreate reads an optional "value" extra,
 * hiding the skip button when it is present, and points the shared PreferenceStore at the
 * "PreferencesUtils_1" preferences. It shows the stored reminder time as HH:mm, or, when none is
 * stored, shows and saves the current time. It then clears "show_reminder". Each control gets a
 * ReminderSettingClickListener whose numeric id, 0 to 6, selects its action. layThoong runs on
 * create, on resume and after the notification permission answer, showing the overlay, greying the
 * reminder and notify buttons and unchecking the alarm switch.
 */
package com.sdk.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import com.fentetor.flashlight.flashalert.sosflash.R;

import base.BaseActivity;

import notification.ui.ReminderSettingClickListener;

import logging.Logger;

import common.PreferenceStore;

import ads.AdsHelper;

import app.settings.AdHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SdkSettingNotificationActivity extends BaseActivity {

    public TextView timeText;
    public RelativeLayout notifyButton;
    public RelativeLayout reminderTimeButton;
    public View overlayView;
    public SwitchCompat notificationSwitch;
    public RelativeLayout allowPermissionButton;
    public SwitchCompat alarmPermissionSwitch;

    /**
     * "-1" means the screen was opened without a "value" extra.
     */
    public String source = "-1";
    public static final int NO_FLAG = 0;
    public AdHelper adHelper;

    /**
     * Self reference used below as the Context for reading preferences.
     */
    public final SdkSettingNotificationActivity activity = this;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sdk_activity_setting_notification);

        adHelper = new AdHelper(this);

        timeText = (TextView) findViewById(R.id.tv_time);
        notifyButton = (RelativeLayout) findViewById(R.id.btn_notify);
        reminderTimeButton = (RelativeLayout) findViewById(R.id.btn_reminder_time);
        overlayView = findViewById(R.id.viewOverLayControll);
        notificationSwitch = findViewById(R.id.switchNotification);
        allowPermissionButton = findViewById(R.id.btn_allow_permission);
        alarmPermissionSwitch = findViewById(R.id.switchArlamPermission);
        try {
            //Get intent data.
            Intent intentStartBActivity = getIntent();
            // This is null when the extra is absent, which the check below handles.
            source = intentStartBActivity.getStringExtra("value");
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }

        if (source == null) {
            source = "-1";
        } else {
            // A caller that passed "value" gets no skip button; INVISIBLE keeps its space in the
            // layout, unlike GONE.
            findViewById(R.id.buttonSkipActNotification).setVisibility(View.INVISIBLE);
        }
        // PreferenceStore reads this static field, so it must be assigned before
        // getReminderTime below.
        PreferenceStore.prefs = activity.getSharedPreferences("PreferencesUtils_1", Context.MODE_PRIVATE);
        // The native ad goes into fl_adplaceholder; this screen passes false as the third
        // argument.
        AdsHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.fl_adplaceholder), false);

        // A stored reminder time of 0 is treated as no time saved yet.
        if (PreferenceStore.getReminderTime() == NO_FLAG) {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String currentTime = sdf.format(new Date());
            timeText.setText(currentTime);
            long systemNowTime = Calendar.getInstance().getTimeInMillis();
            SharedPreferences preferences = PreferenceStore.prefs;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                // The current moment is saved in epoch milliseconds under "time_notification";
                // commit writes synchronously before onCreate continues.
                editor.putLong("time_notification", systemNowTime);
                editor.commit();
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            // The stored value is epoch milliseconds, and only its hour and minute in the default
            // time zone are shown. For example, a value taken at 18:05 local time shows "18:05".
            calendar.setTimeInMillis(PreferenceStore.getReminderTime());
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            String currentTime = sdf.format(calendar.getTime());
            timeText.setText(currentTime);
        }

        SharedPreferences preferences = PreferenceStore.prefs;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // This flag is reset to false every time the screen is created.
            editor.putBoolean("show_reminder", false);
            editor.commit();
        }
        // The notification switch starts unchecked on every create, whatever was chosen before.
        notificationSwitch.setChecked(false);
        // The reminder-time button uses action id 6; ids 0 to 5 go to the remaining controls
        // below.
        findViewById(R.id.btn_reminder_time).setOnClickListener( new ReminderSettingClickListener(SdkSettingNotificationActivity.this, 6) );
        layThoong();

        notificationSwitch.setOnClickListener( new ReminderSettingClickListener(SdkSettingNotificationActivity.this, 0) );

        findViewById(R.id.buttonBackActNotification).setOnClickListener( new ReminderSettingClickListener(SdkSettingNotificationActivity.this, 1) );
        findViewById(R.id.buttonSkipActNotification).setOnClickListener( new ReminderSettingClickListener(SdkSettingNotificationActivity.this, 2) );

        // Taps on the overlay are routed to the same listener class with id 3.
        overlayView.setOnClickListener( new ReminderSettingClickListener(SdkSettingNotificationActivity.this, 3) );

        alarmPermissionSwitch.setOnClickListener( new ReminderSettingClickListener(SdkSettingNotificationActivity.this, 4) );

        allowPermissionButton.setOnClickListener( new ReminderSettingClickListener(SdkSettingNotificationActivity.this, 5) );
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 124 matches requestNotificationPermission; any other request code is ignored
            // here.
            case 124: {
                // An empty grantResults array, as from a cancelled request, counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    alarmPermissionSwitch.setChecked(true);
                    // layThoong runs on both outcomes, after the switch has been set.
                    layThoong();
                } else {
                    alarmPermissionSwitch.setChecked(false);
                    layThoong();
                }
            }

        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The guard skips layThoong while overlayView has not been assigned.
        if (overlayView != null) {
            layThoong();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for the notification permission; the answer comes back under request code 124.
     */
    public final void requestNotificationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 124);
    }

    /**
     * Called from onCreate, onResume and the permission result. Any exception from these view
     * calls is only logged, and the method returns normally.
     */
    public final void layThoong() {
        try {
            overlayView.setVisibility(View.VISIBLE);
            reminderTimeButton.setAlpha(0.5f);
            notifyButton.setAlpha(0.5f);
            alarmPermissionSwitch.setChecked(false);
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }
    }

}
