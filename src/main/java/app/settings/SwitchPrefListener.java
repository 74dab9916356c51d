/*
 * Saves the state of one of twelve settings switches to App_SETUP_01 when clicked, with the
 * constructor index choosing the switch and its key. Each case reads the switch and passes that
 * same state to SettingsHelper.setSwitchAndEditor to get an editor. It then puts the boolean under
 * the case's key and applies it, so the stored key ends up equal to isChecked(). Key names do not
 * always follow field names, so code reading these settings must use the keys listed in the cases.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.solmelin.SettingsFlashNightActivity;

// Click listener that stores a settings switch's checked state in App_SETUP_01.
public final class SwitchPrefListener implements View.OnClickListener {
    /**
     * Indexes 0 to 10 pick a named switch; any other value, negative numbers included, selects
     * quickSettingsToggleSwitch.
     */
    public final int index;
    /**
     * Supplies every switch field and the context whose preferences each editor is opened on.
     */
    public final SettingsFlashNightActivity activity;
    /**
     * The index is fixed at construction, so one listener instance always serves the same switch
     * and key.
     */
    public SwitchPrefListener(SettingsFlashNightActivity activity,int index) {
        this.index = index;
        this.activity = activity;

    }

    /**
     * When this listener is set on the switch itself, the framework toggles a CompoundButton
     * before calling onClick, so isChecked() below already returns the new state.
     */
    @Override
    public final void onClick(View view) {
        // Each click gets a new editor; apply() updates memory at once and writes to disk in the
        // background.
        SharedPreferences.Editor editor;
        switch(index) {
            // Index 0: quickSettingsLinkSwitch is saved as "quick_settings_link".
            case 0:
                if (activity.quickSettingsLinkSwitch.isChecked()) {
                    // setChecked with the value just read leaves the switch unchanged. The helper
                    // call is for the editor it returns.
                    editor = SettingsHelper.setSwitchAndEditor(activity.quickSettingsLinkSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    // The helper does not commit the editor it returns; this apply() is what saves
                    // the value.
                    editor.putBoolean("quick_settings_link", true);
                    editor.apply();
                } else {
                    // The unchecked path mirrors the checked one with false, so turning the switch
                    // off stores false rather than removing the key.
                    editor = SettingsHelper.setSwitchAndEditor(activity.quickSettingsLinkSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("quick_settings_link", false);
                    editor.apply();
                }
                break;
            // Index 1: vibrationSwitch is saved as "button_vibration"; the two branches differ
            // only in the boolean stored.
            case 1:
                if (activity.vibrationSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.vibrationSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("button_vibration", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.vibrationSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("button_vibration", false);
                    editor.apply();
                }
                break;
            // Index 2: greetingToastSwitch is saved as "pref_greeting_toast".
            case 2:
                if (activity.greetingToastSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.greetingToastSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_greeting_toast", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.greetingToastSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_greeting_toast", false);
                    editor.apply();
                }
                break;
            // Index 3: keepScreenOnSwitch is saved as "pref_keep_screen_on".
            case 3:
                if (activity.keepScreenOnSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.keepScreenOnSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_keep_screen_on", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.keepScreenOnSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_keep_screen_on", false);
                    editor.apply();
                }
                break;
            // Index 4: immersiveSwitch is saved as "pref_immersive".
            case 4:
                if (activity.immersiveSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.immersiveSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_immersive", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.immersiveSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_immersive", false);
                    editor.apply();
                }
                break;
            // Index 5: grayFilterSwitch is saved under "pref_no_gray", and a checked switch stores
            // true, so the stored value equals the switch state, not its inverse.
            case 5:
                if (activity.grayFilterSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.grayFilterSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_no_gray", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.grayFilterSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_no_gray", false);
                    editor.apply();
                }
                break;
            // Index 6: soundSwitch is saved as "sound_switch".
            case 6:
                if (activity.soundSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.soundSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("sound_switch", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.soundSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("sound_switch", false);
                    editor.apply();
                }
                break;
            // Index 7: highContrastSwitch is saved as "pref_high_contrast".
            case 7:
                if (activity.highContrastSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.highContrastSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_high_contrast", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.highContrastSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pref_high_contrast", false);
                    editor.apply();
                }
                break;
            // Index 8: appStartFlashSwitch is saved as "appstart_flash".
            case 8:
                if (activity.appStartFlashSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.appStartFlashSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("appstart_flash", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.appStartFlashSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("appstart_flash", false);
                    editor.apply();
                }
                break;
            // Index 9: appOpenFlashSwitch is saved as "appopen_flash", a key separate from the app
            // start one above.
            case 9:
                if (activity.appOpenFlashSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.appOpenFlashSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("appopen_flash", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.appOpenFlashSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("appopen_flash", false);
                    editor.apply();
                }
                break;
            // Index 10: pauseFlashSwitch is saved as "pause_flash".
            case 10:
                if (activity.pauseFlashSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.pauseFlashSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pause_flash", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.pauseFlashSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("pause_flash", false);
                    editor.apply();
                }
                break;
            // Catch-all: quickSettingsToggleSwitch is saved as "quick_settings_toggle", so any
            // index outside 0 to 10 lands here and overwrites this key.
            default:
                if (activity.quickSettingsToggleSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(activity.quickSettingsToggleSwitch, true, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("quick_settings_toggle", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(activity.quickSettingsToggleSwitch, false, activity.context, "App_SETUP_01", Context.MODE_PRIVATE);
                    editor.putBoolean("quick_settings_toggle", false);
                    editor.apply();
                }
        }
    }
}
