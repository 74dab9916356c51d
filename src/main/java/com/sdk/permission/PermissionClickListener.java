/*
 * Handles clicks on the permission screen by the kind fixed at construction, so one class serves
 * every button. The switch kinds call the activity's refresh methods with true. Back depends on
 * the activity's source field. Kinds 4, 5 and any other all take the default branch and open the
 * next screen.
 */
package com.sdk.permission;

import android.view.View;

/**
 * Actions of the permission screen: 0 to 2 the notification, camera and microphone switches
 * (ask for the permission when it is missing), 3 back, 4 skip and 5 next.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final RequestPermissionActivity activity;
    public final int kind;

    public PermissionClickListener(RequestPermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.refreshNotificationPermission(true);
                break;
            case 1:
                activity.refreshCameraPermission(true);
                break;
            case 2:
                activity.refreshAudioPermission(true);
                break;
            case 3:
                // As the back key: opened from the settings it closes, at start-up it offers the
                // exit dialog while a permission is missing.
                if (!activity.source.equalsIgnoreCase("-1")) {
                    activity.finish();
                } else {
                    activity.continueSetup(false);
                }
                break;
            // Skip and next share this branch, so both behave the same here.
            default:
                RequestPermissionActivity.openNextScreen(activity);
                break;
        }
    }
}
