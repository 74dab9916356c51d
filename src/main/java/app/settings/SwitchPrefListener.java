package app.settings;

import android.content.SharedPreferences;
import android.view.View;

import com.solmelin.SettingsFlashNightActivity;

// Click listener that stores a settings switch's checked state in App_SETUP_01.
public final class SwitchPrefListener implements View.OnClickListener {
    /**
     * Selects the switch and key used by onClick. Cases 0 to 10 each have their own branch. Any
     * other value writes quick_settings_toggle.
     */
    public final int index;
    public final SettingsFlashNightActivity activity;
    public SwitchPrefListener(SettingsFlashNightActivity activity,int index) {
        this.index = index;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        int selector = index;
        SettingsFlashNightActivity settings = activity;
        SharedPreferences.Editor editor;
        // Every case has the same shape: read isChecked(), pass that value back to the switch,
        // then put the boolean under the case's key.
        switch(selector) {
            case 0:
                if (settings.quickSettingsLinkSwitch.isChecked()) {
                    // setChecked with the value just read leaves the switch unchanged. The helper
                    // call is for the editor it returns. Mode 0 is Context.MODE_PRIVATE.
                    editor = SettingsHelper.setSwitchAndEditor(settings.quickSettingsLinkSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("quick_settings_link", true);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the click does not block and gets no success result.
                    editor.apply();
                } else {
                    // False is written explicitly when unchecked, so later reads get false and not
                    // the reader's own default.
                    editor = SettingsHelper.setSwitchAndEditor(settings.quickSettingsLinkSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("quick_settings_link", false);
                    editor.apply();
                }
                break;
            case 1:
                if (settings.vibrationSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.vibrationSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("button_vibration", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.vibrationSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("button_vibration", false);
                    editor.apply();
                }
                break;
            case 2:
                if (settings.greetingToastSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.greetingToastSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_greeting_toast", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.greetingToastSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_greeting_toast", false);
                    editor.apply();
                }
                break;
            case 3:
                if (settings.keepScreenOnSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.keepScreenOnSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_keep_screen_on", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.keepScreenOnSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_keep_screen_on", false);
                    editor.apply();
                }
                break;
            case 4:
                if (settings.immersiveSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.immersiveSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_immersive", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.immersiveSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_immersive", false);
                    editor.apply();
                }
                break;
            case 5:
                // The gray filter switch is stored under pref_no_gray, and readers of this setting
                // must use that key.
                if (settings.grayFilterSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.grayFilterSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_no_gray", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.grayFilterSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_no_gray", false);
                    editor.apply();
                }
                break;
            case 6:
                if (settings.soundSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.soundSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("sound_switch", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.soundSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("sound_switch", false);
                    editor.apply();
                }
                break;
            case 7:
                if (settings.highContrastSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.highContrastSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_high_contrast", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.highContrastSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pref_high_contrast", false);
                    editor.apply();
                }
                break;
            case 8:
                if (settings.appStartFlashSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.appStartFlashSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("appstart_flash", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.appStartFlashSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("appstart_flash", false);
                    editor.apply();
                }
                break;
            case 9:
                if (settings.appOpenFlashSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.appOpenFlashSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("appopen_flash", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.appOpenFlashSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("appopen_flash", false);
                    editor.apply();
                }
                break;
            case 10:
                if (settings.pauseFlashSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.pauseFlashSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pause_flash", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.pauseFlashSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("pause_flash", false);
                    editor.apply();
                }
                break;
            // Reached for index 11 and for any index outside 0 to 10.
            default:
                if (settings.quickSettingsToggleSwitch.isChecked()) {
                    editor = SettingsHelper.setSwitchAndEditor(settings.quickSettingsToggleSwitch, true, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("quick_settings_toggle", true);
                    editor.apply();
                } else {
                    editor = SettingsHelper.setSwitchAndEditor(settings.quickSettingsToggleSwitch, false, settings.context, "App_SETUP_01", 0);
                    editor.putBoolean("quick_settings_toggle", false);
                    editor.apply();
                }
        }
    }
}
