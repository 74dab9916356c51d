/*
 * Robolectric tests cover the flashlight home screen. Buttons switch between modes 1 (strobe), 2
 * (torch, the starting mode) and 3 (SOS). The power button starts or stops whatever the current
 * mode runs. SOS and the long-press siren run on morseThread. Other buttons open further screens.
 * setUp gives the fake camera "0" a flash and registers a torch callback before the activity
 * exists, so torchLog records every change with a millisecond timestamp. The timing tests derive
 * flash and gap lengths from the differences between consecutive entries.
 */
package com.solmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ToneGenerator;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.colorflashscreen.MainColorScreenActivity;
import com.flashlight33.activities.ShadowLevelCameraManager;
import com.fentetor.flashlight.flashalert.sosflash.ExitAppActivity;
import com.fentetor.flashlight.flashalert.sosflash.PolicyActivity;
import com.fentetor.flashlight.flashalert.sosflash.R;
import com.fentetor.flashlight.flashalert.sosflash.ThemeSetupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToneGenerator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainFlashLightActivityTest {
    private ShadowCameraManager camera;
    private MainFlashLightActivity home;
    // Torch changes as {time in ms, on (1) or off (0)}, as the camera reports them.
    private final List<long[]> torchLog = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        camera = shadowOf(manager);
        camera.addCamera("0", characteristics);
        manager.registerTorchCallback(new CameraManager.TorchCallback() {
            @Override
            public void onTorchModeChanged(String id, boolean enabled) {
                synchronized (torchLog) {
                    // nanoTime gives a monotonic clock. Dividing by 1,000,000 turns it into
                    // milliseconds, and wall-clock changes cannot distort the differences.
                    torchLog.add(new long[]{System.nanoTime() / 1000000, enabled ? 1 : 0});
                }
            }
        }, null);
        home = Robolectric.buildActivity(MainFlashLightActivity.class).setup().get();
    }

    /**
     * Idling after each click runs the UI work the click posted before the test checks the result.
     */
    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void powerButtonTogglesTorchInTorchMode() {
        assertEquals(2, home.mode);
        click(R.id.imgPower);
        assertTrue(camera.getTorchMode("0"));
        // The indicator shows while the torch is on and turns INVISIBLE, keeping its space in the
        // layout, when the torch is off.
        assertEquals(View.VISIBLE, home.activeIndicator.getVisibility());
        click(R.id.imgPower);
        assertFalse(camera.getTorchMode("0"));
        assertEquals(View.INVISIBLE, home.activeIndicator.getVisibility());
    }

    @Test
    @Config(shadows = ShadowLevelCameraManager.class)
    public void powerButtonKeepsEveryFlashInStepAndMissesNoPressOnABusyCamera() {
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // A second flash-equipped camera is added, and each press must switch both torches
        // together.
        camera.addCamera("1", front);
        click(R.id.imgPower);
        assertTrue(camera.getTorchMode("0") && camera.getTorchMode("1"));
        click(R.id.imgPower);
        assertFalse(camera.getTorchMode("0") || camera.getTorchMode("1"));
        // Another app holds the camera for one press: the torch stays off and the next press lights it.
        ShadowLevelCameraManager.busy = 1;
        click(R.id.imgPower);
        // A press that fails on a busy camera leaves the indicator off, so the next press tries to
        // light the torch again rather than toggling it off.
        assertEquals(View.INVISIBLE, home.activeIndicator.getVisibility());
        click(R.id.imgPower);
        assertTrue(camera.getTorchMode("0") && camera.getTorchMode("1"));
        assertEquals(View.VISIBLE, home.activeIndicator.getVisibility());
    }

    @Test
    public void modeButtonsSwitchModeAndStopWhatRuns() {
        click(R.id.imgPower);
        // Changing mode while the torch is lit turns the torch off.
        click(R.id.btnSos);
        assertEquals(3, home.mode);
        assertFalse("switching turns the torch off", camera.getTorchMode("0"));
        assertTrue(home.findViewById(R.id.btnSos).isSelected());
        click(R.id.imgPower);
        // The SOS thread is kept here to prove that switching mode clears home.morseThread.
        Thread sos = home.morseThread;
        assertTrue(sos.isAlive());
        click(R.id.btnStrobe);
        assertEquals(1, home.mode);
        // Leaving SOS clears the thread reference.
        assertNull(home.morseThread);
        click(R.id.btnStrobe);
        assertEquals("the same mode again changes nothing", 1, home.mode);
        click(R.id.btnTorch);
        assertEquals(2, home.mode);
        // Only the current mode's button stays selected.
        assertFalse(home.findViewById(R.id.btnStrobe).isSelected());
    }

    @Test
    public void strobeFlipsTorchUntilStopped() {
        click(R.id.btnStrobe);
        click(R.id.imgPower);
        assertTrue(camera.getTorchMode("0"));
        // Speed level 0 from the settings: one unit is 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(camera.getTorchMode("0"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(camera.getTorchMode("0"));
        click(R.id.imgPower);
        assertFalse(camera.getTorchMode("0"));
        // After stopping, idling a further second shows that no pending toggle turns the torch
        // back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(camera.getTorchMode("0"));
    }

    /** Robolectric's tone generator, counting releases. */
    @Implements(ToneGenerator.class)
    public static class ShadowReleasedToneGenerator extends ShadowToneGenerator {
        /**
         * The counter is static because Robolectric makes one shadow per tone generator, while the
         * test needs the total. It is reset at the start of the test that uses it.
         */
        static int released;

        @Implementation
        protected void release() {
            // The method only counts. It does not call the shadow's own release.
            released++;
        }
    }

    @Test
    @Config(shadows = ShadowReleasedToneGenerator.class)
    public void sosFlashesPatternOnItsThreadAndStopsOnSecondPress() throws Exception {
        ShadowReleasedToneGenerator.released = 0;
        click(R.id.btnSos);
        click(R.id.imgPower);
        Thread sos = home.morseThread;
        // The test waits up to 8 s for one full SOS pattern to play out.
        sos.join(8000);
        assertEquals("the tone is released when played out", 1, ShadowReleasedToneGenerator.released);
        List<Long> flashes = new ArrayList<>();
        // Log entries come in on/off pairs. Each pair must start with "on", and its length is the
        // off time minus the on time; for example, {1000, 1} then {1100, 0} gives 100 ms.
        for (int i = 1; i < torchLog.size(); i += 2) {
            assertEquals(1, torchLog.get(i - 1)[1]);
            flashes.add(torchLog.get(i)[0] - torchLog.get(i - 1)[0]);
        }
        // Nine flashes make up SOS: three dots, three dashes, three dots.
        assertEquals(9, flashes.size());
        for (int i = 0; i < 9; i++) {
            // Flashes 3 to 5 are the dashes of 300 ms and the rest are 100 ms dots. Each may run
            // up to 150 ms late but never short.
            long unit = (i >= 3 && i < 6) ? 300 : 100;
            assertTrue("flash " + i + " lasted " + flashes.get(i), flashes.get(i) >= unit && flashes.get(i) < unit + 150);
        }
        // Pressing again stops the player already done; a new press starts it, the next stops it.
        click(R.id.imgPower);
        assertNull(home.morseThread);
        click(R.id.imgPower);
        sos = home.morseThread;
        // The sleep lets the new thread get partway into the pattern before the stop press.
        Thread.sleep(300);
        click(R.id.imgPower);
        sos.join(1000);
        assertFalse(sos.isAlive());
        assertFalse(camera.getTorchMode("0"));
        // Stopping partway also releases the tone, which brings the count to two.
        assertEquals("and when stopped", 2, ShadowReleasedToneGenerator.released);
    }

    @Test
    public void morseGapsFollowTheUnits() {
        CameraManager manager = home.cameraManager;
        // run() is called on the test thread, so the whole pattern is logged before the
        // assertions. The "x" adds gap time but produces no flash, leaving three flashes and six
        // log entries.
        new app.settings.MorseCodePlayer(manager, ".-_x.", 1, false, 100).run();
        // on, off, on, off, on, off: dot 1 unit, gap 1, dash 3, then gap 1 + word 7 + letter 3.
        assertEquals(6, torchLog.size());
        // These are the gaps between log entries: dot 100, gap 100, dash 300, then (1 + 7 + 3) ×
        // 100 = 1100, then the final dot 100.
        long[] expected = {100, 100, 300, 1100, 100};
        for (int i = 1; i < 6; i++) {
            long took = torchLog.get(i)[0] - torchLog.get(i - 1)[0];
            assertTrue("step " + i + " took " + took, took >= expected[i - 1] && took < expected[i - 1] + 150);
        }
    }

    @Test
    public void sirenPlaysOnLongPressOnlyOnce() {
        // A long press switches to mode 3 and starts the siren on morseThread.
        assertTrue(home.findViewById(R.id.imgPower).performLongClick());
        assertEquals(3, home.mode);
        assertTrue(home.morseThread.isAlive());
        // A fresh listener also refuses, so the check relies on the activity's state rather than
        // on the listener.
        assertFalse("a second siren is refused", new app.settings.SirenLongClickListener(home).onLongClick(null));
        // The siren is stopped so its thread does not outlive the test.
        MainFlashLightActivity.stopMorseThread(home);
    }

    @Test
    public void buttonsReachTheirScreens() {
        // The two arrays line up by index: each button with the screen it must open.
        int[] buttons = {R.id.btnSettings, R.id.btnColorScreen, R.id.btnTheme, R.id.btnPolicy};
        Class<?>[] screens = {SettingsFlashNightActivity.class, MainColorScreenActivity.class, ThemeSetupActivity.class, PolicyActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // The Morse input gets the settings' speed, sound and volume.
        click(R.id.btnCustomInput);
        android.content.Intent morse = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomInputActivity.class.getName(), morse.getComponent().getClassName());
        // These values come from the default settings, since this test stores none.
        assertEquals(1, morse.getIntExtra("mSpeed", 0));
        assertTrue(morse.getBooleanExtra("mSound", false));
        assertEquals(100, morse.getIntExtra("mVolume", 0));
        // Back opens the exit screen instead of closing the home screen directly.
        home.onBackPressed();
        assertEquals(ExitAppActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
