/*
 * Robolectric tests cover the Morse input screen. It is always opened from the home screen, so it
 * receives the intent extras home sends. Transmit converts the typed text into Morse shown in
 * morseText and reveals the start button. Start flashes the Morse on the torch on flashThread, and
 * ShadowLevelCameraManager counts those flashes. The Room database singleton is closed and cleared
 * after each test, so the next test opens a new one.
 */
package com.solmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.flashlight33.activities.ShadowLevelCameraManager;
import com.solmelin.database.MorseCodeRoomDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLevelCameraManager.class)
public class CustomInputActivityTest {

    @After
    public void forgetDatabase() {
        // INSTANCE is static and would otherwise outlive the test. Closing its helper and clearing
        // it lets the next test build a database for its own application.
        MorseCodeRoomDatabase.INSTANCE.openHelper.close();
        MorseCodeRoomDatabase.INSTANCE = null;
    }

    /** Opens the Morse input from the home screen, as a user does. */
    static CustomInputActivity launch() {
        // Launching through the home screen's button gives the intent the same extras a user's tap
        // would.
        MainFlashLightActivity home = Robolectric.buildActivity(MainFlashLightActivity.class).setup().get();
        home.findViewById(R.id.btnCustomInput).performClick();
        // Idling lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(CustomInputActivity.class, intent).setup().get();
    }

    /** Transmits the text until the observed alphabet has filled the map enough to give the Morse. */
    static void transmit(CustomInputActivity activity, String text, String morse) throws InterruptedException {
        activity.inputText.setText(text);
        // This retries up to 500 times, 10 ms apart (about 5 s), pressing transmit until the Morse
        // text matches. The text only matches once the code map is filled.
        for (int i = 0; i < 500 && !activity.morseText.getText().toString().equals(morse); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            activity.transmitButton.performClick();
        }
        // If the text never matched within the retries, the test fails here with the last text
        // shown.
        assertEquals(morse, activity.morseText.getText().toString());
    }

    @Test
    public void transmitShowsTheMorseOfTheTypedText() throws Exception {
        CustomInputActivity activity = launch();
        // Start stays hidden until something has been transmitted.
        assertEquals(View.GONE, activity.startButton.getVisibility());
        // Letters are separated by spaces and the space between words becomes "_". "1" maps to
        // ".----".
        transmit(activity, "SOS 1", "... --- ... _ .----");
        assertEquals(View.VISIBLE, activity.morseText.getVisibility());
        assertEquals(View.VISIBLE, activity.startButton.getVisibility());

        // Characters without a code are left out; an empty text gives an empty Morse text.
        activity.inputText.setText("e?");
        activity.transmitButton.performClick();
        assertEquals(".", activity.morseText.getText().toString());
        activity.inputText.setText("");
        activity.transmitButton.performClick();
        assertEquals("", activity.morseText.getText().toString());
    }

    @Test
    public void startFlashesTheMorseOnTheTorchAndBackLeaves() throws Exception {
        // Camera "0" is given a flash unit so the torch calls made while flashing reach the
        // shadow.
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(characteristics)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameraManager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameraManager).addCamera("0", characteristics);
        // lightings is a static counter, so it must be reset before counting this test's flashes.
        ShadowLevelCameraManager.lightings = 0;

        CustomInputActivity activity = launch();
        // Lower-case input gives the same Morse as the upper-case text in the first test.
        transmit(activity, "sos 1", "... --- ... _ .----");
        long started = System.currentTimeMillis();
        activity.startButton.performClick();
        // The test waits up to 20 s for the flashing thread to finish before checking counts and
        // timing.
        activity.flashThread.join(20000);
        // 14 flashes; 250 ms lead, then 100 ms units at speed 1: 7 dots of 2, 7 dashes of 4, 4 letter
        // gaps of 3 and a word gap of 7.
        assertEquals(14, ShadowLevelCameraManager.lightings);
        // The torch is left off once the pattern ends.
        assertEquals(false, shadowOf(cameraManager).getTorchMode("0"));
        // Worked out: 7×2 + 7×4 + 4×3 + 7 = 61 units, so 61 × 100 ms = 6100 ms, plus the 250 ms
        // lead, gives at least 6350 ms.
        assertTrue(System.currentTimeMillis() - started >= 250 + 100 * (7 * 2 + 7 * 4 + 4 * 3 + 7));

        activity.findViewById(R.id.btnBack).performClick();
        // Back finishes the screen.
        assertTrue(activity.isFinishing());
    }
}
