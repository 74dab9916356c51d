/*
 * Builds the flash settings screen. onCreate looks up every seek bar, switch and color swatch,
 * shows either the legacy panel or the API 33+ panel, and loads a native ad. Each control is then
 * set from the private App_SETUP_01 shared preferences or from PermissionChecker helpers. Each one
 * also gets a listener that receives this activity and an integer index. Within one listener
 * class, the index is the only thing that tells the listeners apart, so a control's handling
 * depends on its pair of class and index.
 */
package com.solmelin;

import ads.AdsHelper;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.warkiz.widget.IndicatorSeekBar;

import dialogs.SelectionDialog;

import util.PermissionChecker;

import app.settings.DialogOpenListener;
import app.settings.FlashContrastSeekListener;
import app.settings.FlashLevelSeekListener;
import app.settings.FlashModeSeekListener;
import app.settings.SwitchPrefListener;

import ui.ActivityClickListener;

public class SettingsFlashNightActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public IndicatorSeekBar speedSeekBar;
    public IndicatorSeekBar intensitySeekBar;
    public IndicatorSeekBar delaySeekBar;
    public IndicatorSeekBar flashModeSeekBar;
    public IndicatorSeekBar initialLevelSeekBar;
    public IndicatorSeekBar grayThresholdSeekBar;
    public IndicatorSeekBar contrastThresholdSeekBar;
    public IndicatorSeekBar volumeSeekBar;
    public SwitchCompat vibrationSwitch;
    public SwitchCompat highContrastSwitch;
    public SwitchCompat keepScreenOnSwitch;
    public SwitchCompat immersiveSwitch;
    public SwitchCompat soundSwitch;
    public SwitchCompat grayFilterSwitch;
    public SwitchCompat appStartFlashSwitch;
    public SwitchCompat appOpenFlashSwitch;
    public SwitchCompat pauseFlashSwitch;
    public SwitchCompat quickSettingsLinkSwitch;
    public SwitchCompat quickSettingsToggleSwitch;
    public SwitchCompat greetingToastSwitch;
    public SelectionDialog flashHelper;

    public LinearLayout legacySettingsLayout, v33SettingsLayout;
    public ImageView colorView1, colorView2, colorView3, colorView4, colorView5, colorView6;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before the layout is set, because the platform requires the base
        // Activity setup to have happened first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_flash_night);
        // All lookups come before the panel swap and the listener wiring that use these fields. An
        // id missing from the layout gives null, and the later calls on that field would throw.
        speedSeekBar = (IndicatorSeekBar) findViewById(R.id.sbFlashlightSpeed);
        soundSwitch = (SwitchCompat) findViewById(R.id.swEnableSound);
        vibrationSwitch = (SwitchCompat) findViewById(R.id.swVibrationBtnFlashV33);
        delaySeekBar = (IndicatorSeekBar) findViewById(R.id.sbFlashDelay);
        quickSettingsLinkSwitch = (SwitchCompat) findViewById(R.id.swSettingLinksFlashV33);
        quickSettingsToggleSwitch = (SwitchCompat) findViewById(R.id.swToggleFlashV33);
        flashModeSeekBar = (IndicatorSeekBar) findViewById(R.id.sbFlashMode);
        initialLevelSeekBar = (IndicatorSeekBar) findViewById(R.id.sbInitialLevel);
        appStartFlashSwitch = (SwitchCompat) findViewById(R.id.swInstantFlashV33);
        grayThresholdSeekBar = (IndicatorSeekBar) findViewById(R.id.sbGrayThreshold);
        contrastThresholdSeekBar = (IndicatorSeekBar) findViewById(R.id.sbContrastThreshold);
        greetingToastSwitch = (SwitchCompat) findViewById(R.id.swGreatToast);
        appOpenFlashSwitch = (SwitchCompat) findViewById(R.id.swInstantFlashExtV33);
        pauseFlashSwitch = (SwitchCompat) findViewById(R.id.swPauseFlashV33);
        keepScreenOnSwitch = (SwitchCompat) findViewById(R.id.swKeepScreenOn);
        highContrastSwitch = (SwitchCompat) findViewById(R.id.swHighContrast);
        immersiveSwitch = (SwitchCompat) findViewById(R.id.swImmersive);
        grayFilterSwitch = (SwitchCompat) findViewById(R.id.swFilterGray);
        volumeSeekBar = (IndicatorSeekBar) findViewById(R.id.sbVolume);
        TextView speedText = (TextView) findViewById(R.id.lbFlashlightIntensity);
        intensitySeekBar = (IndicatorSeekBar) findViewById(R.id.sbFlashlightIntensity);
        colorView1 = (ImageView) findViewById(R.id.imgColor_1);
        colorView2 = (ImageView) findViewById(R.id.imgColor_2);
        colorView3 = (ImageView) findViewById(R.id.imgColor_3);
        colorView4 = (ImageView) findViewById(R.id.imgColor_4);
        colorView5 = (ImageView) findViewById(R.id.imgColor_5);
        colorView6 = (ImageView) findViewById(R.id.imgColor_6);
        legacySettingsLayout = (LinearLayout) findViewById(R.id.llSetting);
        v33SettingsLayout = (LinearLayout) findViewById(R.id.llSettingV33);
        // The legacy panel is the default; the check below swaps the two only on API 33 and later.
        // For example, SDK 32 keeps the legacy panel and SDK 33 shows the v33 panel.
        v33SettingsLayout.setVisibility(View.GONE);
        legacySettingsLayout.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= 33) {
            legacySettingsLayout.setVisibility(View.GONE);
            v33SettingsLayout.setVisibility(View.VISIBLE);
        }

        // The finish button uses ActivityClickListener index 8, while the Morse input screen's
        // back button uses index 7 of the same class.
        findViewById(R.id.btnFinish).setOnClickListener(new ActivityClickListener(8, this));
        FrameLayout ad_container = (FrameLayout) findViewById(R.id.ads_container);
        AdsHelper.loadNativeAd(this, ad_container, true);


        // The twelve switches pass SwitchPrefListener indices 0 to 11, each value used once.
        greetingToastSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("pref_greeting_toast", true));
        // Each switch is set from a boolean read that falls back to its default when the key is
        // missing, then wired to a SwitchPrefListener. Greeting toast, keep-screen-on and
        // immersive all default to true and take indices 2, 3 and 4.
        greetingToastSwitch.setOnClickListener(new SwitchPrefListener(this, 2));

        keepScreenOnSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("pref_keep_screen_on", true));
        keepScreenOnSwitch.setOnClickListener(new SwitchPrefListener(this, 3));

        immersiveSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("pref_immersive", true));
        immersiveSwitch.setOnClickListener(new SwitchPrefListener(this, 4));

        delaySeekBar.setProgress(PermissionChecker.getFlashDelay(this.activity));
        delaySeekBar.setOnSeekChangeListener(new FlashLevelSeekListener(this,0));

        delaySeekBar.setProgress(PermissionChecker.getFlashDelay(this.activity));
        delaySeekBar.setOnSeekChangeListener(new FlashContrastSeekListener(this,0));

        // Flash mode is stored as an int with default 0. Across the screen, FlashModeSeekListener
        // indices 0, 1 and 2 go to flash mode, volume and initial level.
        flashModeSeekBar.setProgress(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_flash_mode", 0));
        flashModeSeekBar.setOnSeekChangeListener(new FlashModeSeekListener(this,0));


        grayFilterSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("pref_no_gray", true));
        // The gray filter takes index 5, and high contrast below takes 7. Index 6 is used later by
        // the sound switch.
        grayFilterSwitch.setOnClickListener(new SwitchPrefListener(this, 5));


        // Both thresholds default to 127 when unset. Gray uses FlashLevelSeekListener 1 and
        // contrast uses FlashContrastSeekListener 1.
        grayThresholdSeekBar.setProgress(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_gray_threshold", 127));
        grayThresholdSeekBar.setOnSeekChangeListener(new FlashLevelSeekListener(this,1));


        highContrastSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("pref_high_contrast", true));
        highContrastSwitch.setOnClickListener(new SwitchPrefListener(this, 7));


        contrastThresholdSeekBar.setProgress(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_contrast_threshold", 127));
        contrastThresholdSeekBar.setOnSeekChangeListener(new FlashContrastSeekListener(this,1));


        // Stored colors are ARGB ints that setBackgroundColor accepts directly. The same int is
        // passed by value to the listener, so the listener holds the color as read at this point.
        int color = activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_color_1", -65532);
        colorView1.setBackgroundColor(color);
        colorView1.setOnClickListener(new DialogOpenListener(this, color,0));

        int color2 = activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_color_2", -16711851);
        colorView2.setBackgroundColor(color2);
        // The swatches take DialogOpenListener indices 0 to 5 in order, and each swatch has its
        // own preference key and default.
        colorView2.setOnClickListener(new DialogOpenListener(this, color2,1));

        int color3 = activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_color_3", -16762646);
        colorView3.setBackgroundColor(color3);
        colorView3.setOnClickListener(new DialogOpenListener(this, color3,2));

        int color4 = activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_color_4", -12451863);
        colorView4.setBackgroundColor(color4);
        colorView4.setOnClickListener(new DialogOpenListener(this, color4,3));

        int color5 = activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_color_5", -3342081);
        colorView5.setBackgroundColor(color5);
        colorView5.setOnClickListener(new DialogOpenListener(this, color5,4));

        int color6 = activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("pref_color_6", -6801);
        colorView6.setBackgroundColor(color6);
        colorView6.setOnClickListener(new DialogOpenListener(this, color6,5));

        // appstart_flash, appopen_flash and pause_flash default to false, unlike the display
        // switches, which default to true.
        appStartFlashSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("appstart_flash", false));
        appStartFlashSwitch.setOnClickListener(new SwitchPrefListener(this, 8));


        appOpenFlashSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("appopen_flash", false));
        appOpenFlashSwitch.setOnClickListener(new SwitchPrefListener(this, 9));


        // The initial level comes from a helper called with 0 as its extra argument rather than
        // from a direct preference read.
        initialLevelSeekBar.setProgress(PermissionChecker.getInitialLevel(this.activity, 0));
        initialLevelSeekBar.setOnSeekChangeListener(new FlashModeSeekListener(this,2));


        pauseFlashSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("pause_flash", false));
        pauseFlashSwitch.setOnClickListener(new SwitchPrefListener(this, 10));


        quickSettingsToggleSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("quick_settings_toggle", true));
        quickSettingsToggleSwitch.setOnClickListener(new SwitchPrefListener(this, 11));


        quickSettingsLinkSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("quick_settings_link", false));
        // The quick-settings link switch takes index 0 and vibration takes 1, the two indices not
        // taken by the switches above.
        quickSettingsLinkSwitch.setOnClickListener(new SwitchPrefListener(this, 0));


        vibrationSwitch.setChecked(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("button_vibration", true));
        vibrationSwitch.setOnClickListener(new SwitchPrefListener(this, 1));


        soundSwitch.setChecked(getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("sound_switch", true));
        // sound_switch defaults to true and takes SwitchPrefListener index 6, which completes the
        // set of indices.
        soundSwitch.setOnClickListener(new SwitchPrefListener(this, 6));

        // The max is set before the stored volume is applied, so a saved value of 100 (also the
        // default when unset) sits at the top of the scale.
        volumeSeekBar.setMax(100.0F);
        volumeSeekBar.setProgress(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("FlashLightVolume", 100));
        volumeSeekBar.setOnSeekChangeListener(new FlashModeSeekListener(this,1));



        intensitySeekBar.setMax(5.0F);
        // Intensity is stored as a string. The default "1" parses to 1.0 on a scale with max 5,
        // and stored text that is not a number makes Float.parseFloat throw NumberFormatException.
        intensitySeekBar.setProgress( Float.parseFloat(activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getString("flashlight_intensity", "1")));
        intensitySeekBar.setOnSeekChangeListener(new FlashLevelSeekListener(this,2));


        speedSeekBar.setMax(2.0F);
        // Speed also arrives as a string and is parsed the same way, so the helper must return
        // numeric text. Its max of 2 is set first, and it shares index 2 with the intensity bar's
        // listener, each in a different listener class.
        speedSeekBar.setProgress(Float.parseFloat(PermissionChecker.getFlashSpeed(this.activity)));
        speedSeekBar.setOnSeekChangeListener(new FlashContrastSeekListener(this,2));


    }


}
