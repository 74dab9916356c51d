/*
 * Saves one of three seek bar values when the user releases the thumb; the index given at
 * construction chooses which. Index 0 writes "pref_flash_delay", index 1 writes
 * "pref_contrast_threshold", and any other index writes "flashlight_speed" as a string. Each case
 * then logs the new progress alongside a related reading. Nothing is written while dragging,
 * because onSeekStarted and onSeeking are empty.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmelin.SettingsFlashNightActivity;
import com.warkiz.widget.IndicatorSeekBar;

import logging.Logger;
import seekbar.SeekListener;
import util.PermissionChecker;

// Seek bar listener that saves flash delay, contrast threshold or flashlight speed to App_SETUP_01.
public final class FlashContrastSeekListener implements SeekListener {
    /**
     * Chooses the stored key; only 0 and 1 are matched explicitly, and all other values take the
     * speed branch.
     */
    public final int index;
    public final SettingsFlashNightActivity activity;
    public FlashContrastSeekListener(SettingsFlashNightActivity activity, int index) {
       this.index = index;
       this.activity = activity;

    }

    @Override
    public final void onSeekStarted() {
    }

    @Override
    public final void onSeekStopped(IndicatorSeekBar bar) {
        int selector = index;
        SettingsFlashNightActivity owner = activity;
        SharedPreferences.Editor editor;
        switch (selector) {
            case 0:
                // Each case opens its own editor on App_SETUP_01 and applies it at once, so every
                // release produces one write.
                editor = owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit();
                editor.putInt("pref_flash_delay", bar.getProgress());
                editor.apply();
                StringBuilder delayMessage = new StringBuilder();
                delayMessage.append("sbFlashDelay : ");
                delayMessage.append(bar.getProgress());
                delayMessage.append("  Speed: ");
                delayMessage.append(PermissionChecker.getSpeed(owner.context));
                Logger.log(delayMessage.toString());
                break;
            case 1:
                editor = owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit();
                editor.putInt("pref_contrast_threshold", bar.getProgress());
                editor.apply();
                StringBuilder contrastMessage = new StringBuilder();
                contrastMessage.append("sbContrastThreshold : ");
                contrastMessage.append(bar.getProgress());
                contrastMessage.append("  ContrastThreshold: ");
                // apply() updates the in-memory preferences immediately, so this read returns the
                // progress just stored; the default 127 appears only if the key is missing.
                contrastMessage.append(owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_contrast_threshold", 127));
                Logger.log(contrastMessage.toString());
                break;
            default:
                editor = owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit();
                StringBuilder speedValue = new StringBuilder();
                speedValue.append(bar.getProgress());
                speedValue.append("");
                // Stored as a string rather than an int: progress 7 becomes "7", so readers of
                // "flashlight_speed" must use getString and parse it.
                editor.putString("flashlight_speed", speedValue.toString());
                editor.apply();
                StringBuilder speedMessage = new StringBuilder();
                speedMessage.append("sbFlashlightSpeed : ");
                speedMessage.append(bar.getProgress());
                speedMessage.append("  Speed: ");
                speedMessage.append(PermissionChecker.getSpeedLevel(owner.context));
                Logger.log(speedMessage.toString());
        }

    }

    /**
     * Intermediate drag positions are ignored; only onSeekStopped saves.
     */
    @Override
    public final void onSeeking() {
    }
}
