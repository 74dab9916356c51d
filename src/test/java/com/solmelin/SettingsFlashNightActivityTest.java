/*
 * Robolectric tests cover the settings screen, which stores everything in the "App_SETUP_01" file.
 * Each seek bar writes its value when a drag ends: speed and intensity as strings, and the rest as
 * ints under their own keys. The bars keep values within their limits. The tests also check that
 * switch and volume changes survive a full close and reopen, that a fresh store shows defaults,
 * that the SDK level decides which settings block is visible, and that a colour picked in the
 * swatch dialog is shown and stored.
 */
package com.solmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsFlashNightActivityTest {

    private static void release(IndicatorSeekBar bar, int progress) {
        // setProgress alone does not write the value. The helper then calls the listener's
        // stop-tracking method, as at the end of a real drag.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private static int color(View view) {
        // The swatches use a ColorDrawable background. Any other drawable would make this cast
        // throw.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void seekBarsStoreTheirKeysAndTypes() {
        SettingsFlashNightActivity settings = Robolectric.buildActivity(SettingsFlashNightActivity.class).setup().get();
        release(settings.speedSeekBar, 2);
        release(settings.intensitySeekBar, 4);
        release(settings.delaySeekBar, 30);
        release(settings.grayThresholdSeekBar, 10);
        release(settings.contrastThresholdSeekBar, 20);
        release(settings.flashModeSeekBar, 1);
        release(settings.volumeSeekBar, 55);
        release(settings.initialLevelSeekBar, 3);
        SharedPreferences prefs = settings.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE);
        // Speed and intensity are read with getString because they are stored as text, not ints.
        assertEquals("2", prefs.getString("flashlight_speed", null));
        assertEquals("4", prefs.getString("flashlight_intensity", null));
        assertEquals(30, prefs.getInt("pref_flash_delay", -1));
        assertEquals(10, prefs.getInt("pref_gray_threshold", -1));
        assertEquals(20, prefs.getInt("pref_contrast_threshold", -1));
        assertEquals(1, prefs.getInt("pref_flash_mode", -1));
        assertEquals(55, prefs.getInt("FlashLightVolume", -1));
        assertEquals(3, prefs.getInt("initial_level", -1));
        // Speed is capped at 2 and intensity at 5 by their bars.
        release(settings.speedSeekBar, 9);
        // 9 is held at the bar's maximum of 2, so the stored text stays "2".
        assertEquals("2", prefs.getString("flashlight_speed", null));
    }

    @Test
    public void changesSurviveReopeningAndShowByVersion() {
        // The controller is kept so the first instance can be driven through its whole lifecycle
        // later.
        ActivityController<SettingsFlashNightActivity> first = Robolectric.buildActivity(SettingsFlashNightActivity.class).setup();
        SettingsFlashNightActivity settings = first.get();
        // Nothing stored yet: each control shows its default, the thresholds 127 of 255.
        assertEquals(127, settings.grayThresholdSeekBar.getProgress());
        assertEquals(127, settings.contrastThresholdSeekBar.getProgress());
        assertTrue(settings.keepScreenOnSwitch.isChecked());
        assertFalse(settings.pauseFlashSwitch.isChecked());
        // Both switches are flipped away from their defaults so the reopened screen can show they
        // were kept.
        settings.keepScreenOnSwitch.performClick();
        settings.pauseFlashSwitch.performClick();
        release(settings.volumeSeekBar, 40);
        settings.findViewById(R.id.btnFinish).performClick();
        assertTrue(settings.isFinishing());
        // The first instance goes through pause, stop and destroy before the second is built, as
        // when the screen is really closed.
        first.pause().stop().destroy();

        SettingsFlashNightActivity again = Robolectric.buildActivity(SettingsFlashNightActivity.class).setup().get();
        assertFalse(again.keepScreenOnSwitch.isChecked());
        assertTrue(again.pauseFlashSwitch.isChecked());
        assertEquals(40, again.volumeSeekBar.getProgress());
        // sdk 35: the Android 13 block shows, the legacy one not.
        assertEquals(View.VISIBLE, again.v33SettingsLayout.getVisibility());
        assertEquals(View.GONE, again.legacySettingsLayout.getVisibility());
        // The keep-screen-on choice is stored as false, not just shown.
        assertFalse(again.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("pref_keep_screen_on", true));
    }

    @Test
    public void pickedColourShowsOnItsSwatchAndIsStored() {
        SettingsFlashNightActivity settings = Robolectric.buildActivity(SettingsFlashNightActivity.class).setup().get();
        // The colour is compared as a signed ARGB int, which is the form getColor returns.
        assertEquals(-16711851, color(settings.colorView2));
        settings.colorView2.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // The white swatch in the dialog is found by its content description "#FFFFFFFF".
        dialog.getWindow().getDecorView().findViewsWithText(found, "#FFFFFFFF", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View white = found.get(0);
        int picked = 0xFFFFFFFF;
        white.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a swatch closes the dialog.
        assertFalse(dialog.isShowing());
        assertEquals(picked, color(settings.colorView2));
        // The picked colour is stored under "pref_color_2" as well as shown on the swatch.
        assertEquals(picked, settings.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_color_2", 0));
        // Another swatch keeps its own default, so a pick only changes the swatch that opened the
        // dialog.
        assertEquals(-6801, color(settings.colorView6));
    }
}
