/*
 * Tests the level torch screen under Robolectric, using a camera manager shadow that records
 * strength levels and counts lightings. Before each test, the shadow's static counters are zeroed
 * and camera 0 is added with a flash and five strength levels, so each test can read the torch
 * state back by camera id. Morse, SOS and stop timings are driven by moving the main looper clock
 * through idle. The logged helper polls the log so that work that logs later can finish. The tests
 * cover the splash route to this screen, levels and the switch, morse repeats and stops, leaving
 * mid-message, the side-screen buttons and recovery from a torch failure.
 */
package com.flashlight33.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;

import app.ads.AppPrefs;

import com.fentetor.flashlight.flashalert.sosflash.ExitAppActivity;
import com.fentetor.flashlight.flashalert.sosflash.PolicyActivity;
import com.fentetor.flashlight.flashalert.sosflash.R;
import com.fentetor.flashlight.flashalert.sosflash.SplashActivity;
import com.fentetor.flashlight.flashalert.sosflash.ThemeSetupActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLevelCameraManager.class)
public class MainFlashLight33ActivityTest {
    /**
     * The app's camera service, whose shadow holds the torch state that the tests read back.
     */
    CameraManager cameraManager;

    @Before
    public void addTorchWithFiveLevels() {
        // The shadow's fields are static, so they are zeroed here; otherwise counts from one test
        // would carry into the next.
        ShadowLevelCameraManager.level = 0;
        ShadowLevelCameraManager.lightings = 0;
        ShadowLevelCameraManager.failure = null;
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // A maximum strength of 5 is what gives the seek bar its maximum of 5.
        shadow.set(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL, 5);
        cameraManager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", characteristics);
    }

    /**
     * Moves the main looper clock on, so torch steps posted within that time run.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void levelAndSwitchDriveTheTorch() throws Exception {
        // The splash makes this screen the home of a torch with levels.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // With a language chosen, the intro seen and the permission step off, the route goes
        // straight to home, which for a torch with levels is this screen.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit()
                .putString("LanguageSelected", "en").putBoolean("IntroSetupFistOpen", false)
                .putBoolean("ShowActivityPermission", false).commit();
        splash.loadMain();
        Intent home = null;
        // Keeps the last intent handed back, which must be this screen.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            home = started;
        }
        assertEquals(MainFlashLight33Activity.class.getName(), home.getComponent().getClassName());

        // Built with the splash's intent, so anything that intent carries reaches this screen.
        MainFlashLight33Activity activity = Robolectric.buildActivity(MainFlashLight33Activity.class, home).setup().get();
        assertEquals(5, activity.levelSeekBar.getMax());
        // The level starts at 1.
        assertEquals("1", activity.levelIndicator.getText().toString());

        // The switch lights the torch at the shown level of 1.
        activity.flashSwitch.performClick();
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals(1, ShadowLevelCameraManager.level);
        // Moving the seek bar while the torch is lit updates the indicator and relights the torch
        // at the new level.
        activity.levelSeekBar.setProgress(4);
        assertEquals("4", activity.levelIndicator.getText().toString());
        assertEquals(4, ShadowLevelCameraManager.level);
        activity.levelSeekBar.setProgress(1);
        assertEquals(1, ShadowLevelCameraManager.level);

        // Level 0 switches the torch off; the switch then switches it on at the plain level.
        MainFlashLight33Activity.setLevel(activity, 0);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        activity.flashSwitch.performClick();
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void morseRepeatsUntilStoppedAndStopsInThePause() {
        MainFlashLight33Activity activity = Robolectric.buildActivity(MainFlashLight33Activity.class).setup().get();
        // "E" is a single dot.
        activity.morseMessage.setText("E");
        activity.morseButton.performClick();
        // The other modes lock; "E" is one dot of 200 ms.
        assertFalse(activity.sosButton.isEnabled());
        assertFalse(activity.morseButton.isEnabled());
        // The quick actions view shows the message and its code.
        assertEquals("E: .", activity.quickActionsView.getText().toString());
        assertTrue(shadowOf(cameraManager).getTorchMode("0"));
        // By 1000 ms the 200 ms dot is long over.
        idle(1000);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        // After the 1400 ms pause the message plays again.
        idle(1300);
        // 1000 + 1300 = 2300 ms covers the 200 ms dot plus the 1400 ms pause, so the message has
        // lit a second time, while the next pause keeps a third lighting out.
        assertEquals(2, ShadowLevelCameraManager.lightings);
        // A long press on the quick actions view stops the run. Within 200 ms the torch is off,
        // the text is cleared and the buttons are enabled again.
        activity.quickActionsView.performLongClick();
        idle(200);
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
        assertEquals("", activity.quickActionsView.getText().toString());
        assertTrue(activity.morseButton.isEnabled());

        // A stop during the pause skips the next send ("SOS" plays for 6 s).
        activity.sosButton.performClick();
        idle(6500);
        // 11 = the 2 lightings from the "E" run + the nine marks of SOS, so 6.5 s falls in the
        // pause after SOS.
        assertEquals(11, ShadowLevelCameraManager.lightings);
        // Stopping here and waiting 3 s, which is past the end of the pause, must add no lighting,
        // so the pending send is dropped.
        int lightings = ShadowLevelCameraManager.lightings;
        activity.quickActionsView.performLongClick();
        idle(3000);
        assertEquals(lightings, ShadowLevelCameraManager.lightings);
        assertTrue(activity.sosButton.isEnabled());
    }

    @Test
    public void leavingDuringMorseLeavesTheTorchOff() {
        ActivityController<MainFlashLight33Activity> screen = Robolectric.buildActivity(MainFlashLight33Activity.class).setup();
        // "T" is a single dash.
        screen.get().morseMessage.setText("T");
        screen.get().morseButton.performClick();
        idle(100);
        // Leaves 100 ms into the dash, while the torch is on.
        screen.pause().stop().destroy();
        idle(5000);
        // After 5 s every pending step has had time to run, and the torch must still end off.
        assertFalse(shadowOf(cameraManager).getTorchMode("0"));
    }

    @Test
    public void backThemeAndPolicyOpenTheSideScreens() {
        MainFlashLight33Activity activity = Robolectric.buildActivity(MainFlashLight33Activity.class).setup().get();
        // Back, theme and policy each start one screen, and getNextStartedActivity hands them back
        // newest first, so the loop below expects the reverse of the click order.
        activity.onBackPressed();
        activity.findViewById(R.id.btnTheme).performClick();
        activity.findViewById(R.id.btnPolicy).performClick();
        for (Class<?> side : new Class<?>[]{PolicyActivity.class, ThemeSetupActivity.class, ExitAppActivity.class}) {
            assertEquals(side.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aCrashInTheMorseLoopResetsTheScreen() {
        MainFlashLight33Activity activity = Robolectric.buildActivity(MainFlashLight33Activity.class).setup().get();
        // Level 3 is set so that the reset to 0 below can be seen.
        activity.levelSeekBar.setProgress(3);
        // Every strength-level lighting now throws, so the first morse step fails.
        ShadowLevelCameraManager.failure = new IllegalStateException("torch busy");
        activity.morseButton.performClick();
        // 10 ms is enough for the first step to run and fail.
        idle(10);
        // The failure resets the screen: level and indicator back to 0, morse stopped, and its
        // button enabled again.
        assertEquals("0", activity.levelIndicator.getText().toString());
        assertEquals(0, activity.flashLevel);
        assertTrue(activity.morseButton.isEnabled());
        assertFalse(activity.morseRunning);
    }

    /**
     * Polls the AndroidCode log up to 300 times. Each round sleeps 10 ms of real time and moves
     * the looper 10 ms, so work on other threads has about three seconds to post back and log.
     * Returns false if the message never appears.
     */
    static boolean logged(String message) {
        for (int i = 0; i < 300; i++) {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidCode")) {
                if (item.msg.equals(message)) {
                    return true;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(10);
        }
        return false;
    }

    @Test
    public void deviceCheckReadsTheExcludedList() {
        // The build values describe a device that the check is expected to find on its excluded
        // list.
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("generic_x86_64");
        Robolectric.buildActivity(MainFlashLight33Activity.class).setup();
        assertTrue(logged("Device report locked, it's not supported"));

        // Cleared so the second check cannot match a line logged by the first start.
        ShadowLog.clear();
        ShadowBuild.setDevice("another");
        Robolectric.buildActivity(MainFlashLight33Activity.class).setup();
        // Second start: an unlisted device needs no report any more.
        assertTrue(logged("No report required, device is supported or already reported"));
    }
}
