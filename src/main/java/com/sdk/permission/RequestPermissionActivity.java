/*
 * Walks the user through granting the notification, camera and record-audio permissions. Each
 * SwitchCompat mirrors one permission through a refresh method, which can also request it under
 * code 124, 125 or 126. onRequestPermissionsResult updates the matching switch and, on a grant,
 * calls continueSetup(true), which checks all permissions through PermissionChecker and either
 * re-shows the next button or posts a DelayedRunnable after 5 seconds. The "value" extra decides
 * where leaving goes: when it is present, back and openNextScreen just finish. When it is absent
 * ("-1"), openNextScreen opens the notification settings screen or calls IntroFlags.launch,
 * depending on a stored flag.
 */
package com.sdk.permission;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.sdk.notification.SdkSettingNotificationActivity;

import permissions.PermissionChecker;

import app.ads.AdsConfig;

import base.BaseActivity;

import intro.IntroFlags;

import androidx.core.app.ActivityCompat;

import androidx.core.content.ContextCompat;

import logging.Logger;

import runnables.DelayedRunnable;

import app.settings.AdHelper;

public class RequestPermissionActivity extends BaseActivity {

    public TextView nextButton;
    public CardView notificationCard;
    public SwitchCompat notificationSwitch;
    public SwitchCompat cameraSwitch;
    public SwitchCompat audioSwitch;

    /**
     * "-1" means no "value" extra was passed, and it selects the first-run handling of back and
     * next instead of simply finishing.
     */
    public String source = "-1";

    public final RequestPermissionActivity activity = this;
    public static final int NO_FLAG = 0;

    public AdHelper adHelper;

    /**
     * Decides where to go after this screen. For example, with source "-1" and
     * ShowActivityAllowNotification true, it starts SdkSettingNotificationActivity and finishes.
     * With the flag false or unset, it calls IntroFlags.launch with true and does not finish this
     * activity here.
     */
    public static void openNextScreen(RequestPermissionActivity context) {
        if (!context.source.equalsIgnoreCase("-1")) {
            context.finish();
        } else {
            // NO_FLAG is 0, the same value as Context.MODE_PRIVATE, and the flag defaults to false
            // when unset.
            boolean isShowReminder = context.activity.getSharedPreferences(AdsConfig.prefsName,
                    NO_FLAG).getBoolean("ShowActivityAllowNotification", false);
            if (isShowReminder) {
                Intent intentToSdkSettingNotificationActivity = new Intent(context.activity, SdkSettingNotificationActivity.class);
                context.startActivity(intentToSdkSettingNotificationActivity);
                context.finish();
            } else {
                IntroFlags.launch(context.activity, true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_permission_main);

        adHelper = new AdHelper(this);

        //Init SubLayout
        nextButton = findViewById(R.id.nextActionMainHome);
        notificationCard = findViewById(R.id.notificationPermision);
        notificationSwitch = findViewById(R.id.swNoitifitacionPermission);
        cameraSwitch = findViewById(R.id.swCameraPermission);
        audioSwitch = findViewById(R.id.swAudioPermission);

        // The next button is visible from the start, before any permission is granted.
        nextButton.setVisibility(View.VISIBLE);

        try {
            //Get intent data
            Intent intentStartBActivity = getIntent();
            source = intentStartBActivity.getStringExtra("value");
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }

        if (source == null) {
            source = "-1";
        } else {
            // A caller that passed "value" gets no skip button; INVISIBLE keeps its space in the
            // layout.
            findViewById(R.id.buttonSkipActPermission).setVisibility(View.INVISIBLE);
        }

        // The notification card is shown only on Android 13 (TIRAMISU) and newer, where
        // POST_NOTIFICATIONS is a runtime permission.
        notificationCard.setVisibility( View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationCard.setVisibility( View.VISIBLE);
        }


        //Load State
        refreshNotificationPermission(false);
        // Passing false only syncs each switch with the current grant state; no dialog is shown on
        // create.
        refreshCameraPermission(false);
        refreshAudioPermission(false);

        // Listener ids 0 to 5 go, in order, to the notification, camera and audio switches, then
        // the back, skip and next buttons.
        notificationSwitch.setOnClickListener( new PermissionClickListener(RequestPermissionActivity.this, 0) );

        cameraSwitch.setOnClickListener( new PermissionClickListener(RequestPermissionActivity.this, 1) );

        audioSwitch.setOnClickListener( new PermissionClickListener(RequestPermissionActivity.this, 2) );

        findViewById(R.id.buttonBackActPermission).setOnClickListener( new PermissionClickListener(RequestPermissionActivity.this, 3) );

        findViewById(R.id.buttonSkipActPermission).setOnClickListener( new PermissionClickListener(RequestPermissionActivity.this, 4) );

        nextButton.setOnClickListener( new PermissionClickListener(RequestPermissionActivity.this, 5) );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default finish does not run. On the first-run
        // path, it goes to continueSetup(false) instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!source.equalsIgnoreCase("-1")) {
                finish();
            } else {
                continueSetup(false);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                              final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The codes match the refresh methods: 124 is notification, 125 is camera and 126 is
        // audio. Each is tested separately.
        if (requestCode == 124) {
            // An empty grantResults array counts as denied. A denial shows a toast and unchecks
            // the switch without calling continueSetup.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                notificationSwitch.setChecked(true);
                continueSetup(true);
            } else {
                Toast.makeText(getApplication(), "Missing permissions Notification!", Toast.LENGTH_SHORT).show();
                notificationSwitch.setChecked(false);
            }
        }
        if (requestCode == 125) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                cameraSwitch.setChecked(true);
                continueSetup(true);
            } else {
                Toast.makeText(getApplication(), "Missing permissions CAMERA!", Toast.LENGTH_SHORT).show();
                cameraSwitch.setChecked(false);
            }
        }
        if (requestCode == 126) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                audioSwitch.setChecked(true);
                continueSetup(true);
            } else {
                Toast.makeText(getApplication(), "Missing permissions RECORD_AUDIO!", Toast.LENGTH_SHORT).show();
                audioSwitch.setChecked(false);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * true is passed after a permission grant and false from the back key. Only the true path can
     * reveal the next button or schedule the delayed step.
     */
    public final void continueSetup(boolean checkStatus) {
        Logger.log("CheckIn----------- - Start -- -------");
        if (checkStatus) {
            if (PermissionChecker.isAllGranted(activity)) {
                // If setup is already done, the next button is re-shown. Otherwise,
                // DelayedRunnable with id 15 is posted 5000 ms later on a Handler bound to the
                // calling thread's looper.
                if (IntroFlags.isSetupDone) {
                    Toast.makeText(activity, getString(R.string.multisdk_per_request_all_done_1), Toast.LENGTH_SHORT).show();
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(activity, getString(R.string.multisdk_per_request_all_done_2), Toast.LENGTH_SHORT).show();
                    Handler handler = new Handler();
                    handler.postDelayed( new DelayedRunnable(15, RequestPermissionActivity.this), 5000);

                }
            } else {
                // Reached when the latest grant still leaves some permission missing.
                Toast.makeText(activity, getString(R.string.multisdk_per_request_all_faild), Toast.LENGTH_SHORT).show();
            }
        } else {
            // On the back path, the exit dialog appears only while some permission is missing;
            // when all are granted, back does nothing here.
            if (!PermissionChecker.isAllGranted(activity)) {
                if (adHelper != null) {
                    adHelper.showExitDialog();
                }
            }
        }
    }

    /**
     * Reads the current RECORD_AUDIO grant and sets the switch to match. It requests the
     * permission under code 126 only when it is missing and requestIfNot is true.
     */
    public final void refreshAudioPermission(boolean requestIfNot) {
        try {
            // Errors leave the switch as it was and are only logged.
            boolean status = ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
            if (status == false) {
                audioSwitch.setChecked(false);
                if (requestIfNot) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"},
                            126);
                }
            } else {
                audioSwitch.setChecked(true);
            }
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }

    }

    public final void refreshCameraPermission(boolean requestIfNot) {
        try {
            // Same pattern for CAMERA with code 125. An exception leaves the switch unchanged and
            // is only logged.
            boolean status = ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
            if (status == false) {
                cameraSwitch.setChecked(false);
                if (requestIfNot) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"},
                            125);
                }
            } else {
                cameraSwitch.setChecked(true);
            }
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }

    }

    public final void refreshNotificationPermission(boolean requestIfNot) {


        try {
            boolean status;
            // Both API branches use PermissionChecker.isNotificationGranted and, when it is false
            // and requestIfNot is true, request POST_NOTIFICATIONS under code 124.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                status = PermissionChecker.isNotificationGranted(activity);
                if (status == false) {
                    notificationSwitch.setChecked(false);
                    if( requestIfNot ){
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"},124);
                    }
                } else {
                    notificationSwitch.setChecked(true);

                }
            } else {
                status = PermissionChecker.isNotificationGranted(activity);
                if (status == false) {
                    notificationSwitch.setChecked(false);
                    if( requestIfNot ){
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"},124);
                    }
                } else {
                    notificationSwitch.setChecked(true);
                }
            }

        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }



    }


}
