/*
 * Robolectric tests cover the permission step. Each of three switches requests one permission
 * under its own request code and follows the answer passed to onRequestPermissionsResult. Once all
 * three are granted, a toast shows and home opens after a delay. Back shows the exit dialog while
 * permissions are missing. Skip opens the reminder settings when the
 * "ShowActivityAllowNotification" flag is set. IntroFlags holds static state that outlives
 * activities, so it is reset before every test.
 */
package com.sdk.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.sdk.notification.SdkSettingNotificationActivity;
import com.solmelin.MainFlashLightActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.ads.AppPrefs;
import exitdialog.ExitDialog;
import intro.IntroFlags;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionActivityTest {

    @Before
    public void startFlow() {
        // The static fields are reset so each test starts with the flow unfinished and home
        // pointing at the flashlight screen.
        IntroFlags.homeActivity = MainFlashLightActivity.class;
        IntroFlags.isSetupDone = false;
    }

    @Test
    public void eachSwitchAsksAndFollowsTheAnswerThenTheStepGoesOnHome() {
        RequestPermissionActivity screen = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.notificationCard.getVisibility());
        // Each row holds the switch, the permission it asks for, the request code expected (125
        // camera, 126 audio, 124 notification) and the toast expected on denial.
        Object[][] cases = {
                {screen.cameraSwitch, Manifest.permission.CAMERA, 125, "Missing permissions CAMERA!"},
                {screen.audioSwitch, Manifest.permission.RECORD_AUDIO, 126, "Missing permissions RECORD_AUDIO!"},
                {screen.notificationSwitch, Manifest.permission.POST_NOTIFICATIONS, 124, "Missing permissions Notification!"}};
        for (Object[] c : cases) {
            SwitchCompat toggle = (SwitchCompat) c[0];
            String[] permission = {(String) c[1]};
            assertFalse(toggle.isChecked());
            toggle.performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            assertEquals(c[2], asked.requestCode);
            assertEquals(c[1], asked.requestedPermissions[0]);
            // Robolectric does not answer permission requests itself, so the test passes the
            // result to the callback. A denial keeps the switch unchecked and shows the
            // missing-permission toast.
            screen.onRequestPermissionsResult((int) c[2], permission, new int[]{PackageManager.PERMISSION_DENIED});
            assertFalse(toggle.isChecked());
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());

            // The permission is granted in the application first, so the package state agrees with
            // the granted answer passed next.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
            screen.onRequestPermissionsResult((int) c[2], permission, new int[]{PackageManager.PERMISSION_GRANTED});
            assertTrue(toggle.isChecked());
        }
        // The all-done toast follows the third grant.
        assertEquals(screen.getString(R.string.multisdk_per_request_all_done_2), ShadowToast.getTextOfLatestToast());
        // The permission dialogs asked for above were started too.
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
        // Nothing starts within 4 seconds of the last grant, but home starts by 5 seconds, so the
        // delayed hand-off fires between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainFlashLightActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOffersExitWhileMissingAndSkipOpensTheReminderWhenAsked() {
        RequestPermissionActivity screen = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        screen.findViewById(R.id.buttonBackActPermission).performClick();
        // With permissions still missing, back shows the exit dialog rather than leaving.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // This flag lives in the AppPrefs file and sends skip to the reminder screen instead of
        // home.
        screen.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit().putBoolean("ShowActivityAllowNotification", true).commit();
        screen.findViewById(R.id.buttonSkipActPermission).performClick();
        assertEquals(SdkSettingNotificationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextBeforeTheDelayOpensHomeOnce() {
        // All permissions are held before creation, so the screen opens with nothing to ask.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        RequestPermissionActivity screen = Robolectric.buildActivity(RequestPermissionActivity.class).setup().get();
        // continueSetup(true) is called directly to start the same delayed hand-off that the last
        // grant triggers. Pressing next then opens home at once.
        screen.continueSetup(true);
        screen.nextButton.performClick();
        assertEquals(MainFlashLightActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After idling past the delay, no second start is recorded, so home opens only once.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
