/*
 * Stores one of three seek bar settings in App_SETUP_01 when the thumb is released, with the
 * constructor index choosing which. Index 0 saves "pref_flash_mode", index 1 saves
 * "FlashLightVolume", and any other index saves "initial_level", all as ints. Each branch applies
 * its own editor, logs the progress and returns straight away, so no other branch runs.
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

// Seek bar listener that saves flash mode, volume or initial level to App_SETUP_01.
public final class FlashModeSeekListener implements SeekListener {
    /**
     * Branch selector; any value other than 0 or 1 reaches the initial level branch.
     */
    public final int index;
    public final SettingsFlashNightActivity activity;
    public FlashModeSeekListener(SettingsFlashNightActivity activity,int index) {
        this.index = index;
        this.activity = activity;

    }

    @Override
    public final void onSeekStarted() {
    }

    @Override
    public final void onSeekStopped(IndicatorSeekBar bar) {
        int selector = index;
        BaseActivity owner = activity;
        SharedPreferences.Editor editor;
        switch (selector) {
            case 0:
                editor = owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit();
                editor.putInt("pref_flash_mode", bar.getProgress());
                editor.apply();
                StringBuilder modeMessage = new StringBuilder();
                modeMessage.append("sbFlashMode : ");
                modeMessage.append(bar.getProgress());
                modeMessage.append("  Mode: ");
                // Read back after apply(), so it shows the value just stored; the default 0
                // appears only if the key is missing.
                modeMessage.append(owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_flash_mode", 0));
                Logger.log(modeMessage.toString());
                return;
            case 1:
                // Volume is logged before it is saved, unlike the mode and level branches.
                StringBuilder volumeMessage = new StringBuilder();
                volumeMessage.append("sbVolume : ");
                volumeMessage.append(bar.getProgress());
                Logger.log(volumeMessage.toString());
                editor = owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit();
                editor.putInt("FlashLightVolume", bar.getProgress());
                editor.apply();
                return;
            default:
                editor = owner.context.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit();
                editor.putInt("initial_level", bar.getProgress());
                editor.apply();
                StringBuilder levelMessage = new StringBuilder();
                levelMessage.append("sbInitialLevel : ");
                levelMessage.append(bar.getProgress());
                levelMessage.append("  levle: ");
                // The logged level comes from PermissionChecker.getLevel with 0 as its second
                // argument, called after the new initial_level has been applied.
                levelMessage.append(PermissionChecker.getLevel(owner.context, 0));
                Logger.log(levelMessage.toString());
        }
    }

    /**
     * Empty, so dragging writes nothing.
     */
    @Override
    public final void onSeeking() {
    }
}
