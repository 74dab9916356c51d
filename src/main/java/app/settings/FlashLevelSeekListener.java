/*
 * Saves one seek bar setting on release, chosen by index. Index 0 stores "pref_flash_delay" as an
 * int, index 1 stores "pref_gray_threshold" as an int, and any other index stores
 * "flashlight_intensity" as a string. Each branch writes to App_SETUP_01 through a new editor with
 * apply() and logs the progress. The start and drag callbacks are empty, so only a released thumb
 * changes the stored value.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmelin.SettingsFlashNightActivity;
import com.warkiz.widget.IndicatorSeekBar;

import base.BaseActivity;
import logging.Logger;
import seekbar.SeekListener;
import util.PermissionChecker;

// Seek bar listener that saves flash delay, gray threshold or flashlight intensity to App_SETUP_01.
public final class FlashLevelSeekListener implements SeekListener {
    /**
     * Branch selector; only 0 and 1 are matched, and everything else is treated as intensity.
     */
    public final int index;
    public final SettingsFlashNightActivity activity;
    public FlashLevelSeekListener(SettingsFlashNightActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onSeekStarted() {
    }

    @Override
    public final void onSeekStopped(IndicatorSeekBar bar) {
        int selector=index;
        // Typed as BaseActivity because only its context field is used here.
        BaseActivity owner=activity;
        SharedPreferences.Editor editor;
        switch (selector){
            case 0:
                // Writes the same "pref_flash_delay" key as FlashContrastSeekListener's index 0,
                // so both bars share one stored delay.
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
                editor.putInt("pref_gray_threshold", bar.getProgress());
                editor.apply();
                StringBuilder grayMessage = new StringBuilder();
                grayMessage.append("sbFlashDelay : ");
                grayMessage.append(bar.getProgress());
                grayMessage.append("  GrayThreshold: ");
                // Read back after apply(), which updates the in-memory copy at once, so this logs
                // the new threshold; 127 appears only when the key is absent.
                grayMessage.append(owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_gray_threshold", 127));
                Logger.log(grayMessage.toString());
                break;
            default:
                // This branch logs before saving, the reverse of the order in the other branches.
                StringBuilder intensityMessage = new StringBuilder();
                intensityMessage.append("sbFlashlightIntensity : ");
                intensityMessage.append(bar.getProgress());
                Logger.log(intensityMessage.toString());
                editor = owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit();
                StringBuilder intensityValue = new StringBuilder();
                intensityValue.append(bar.getProgress());
                intensityValue.append("");
                // String form; for example, progress 40 is stored as "40", so readers need
                // getString and a parse.
                editor.putString("flashlight_intensity", intensityValue.toString());
                editor.apply();
                break;
        }

    }

    @Override
    public final void onSeeking() {
    }
}
