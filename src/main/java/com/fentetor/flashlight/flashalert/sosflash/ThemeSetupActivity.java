/*
 * Lets the user pick a light or dark theme. On create, it marks FistOpenThemeSetup in the
 * ArDrawSketch_01 preferences, the same file MyApplication reads isDarkTheme from. It then sets
 * the switch and both radio buttons from the current theme and gives every control a
 * ThemeClickListener bound to this activity, each with its own code from 0 to 4.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;

import base.BaseActivity;

import callbacks.AdCloseCallback;

import logging.Logger;

import navigation.ThemeClickListener;

public class ThemeSetupActivity extends BaseActivity {

    public SwitchCompat themeSwitch;
    public RadioButton darkRadio, lightRadio;
    public String themeValue = "-1";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_app);

        final BaseActivity context = this.context;

        final SharedPreferences preferences = context.getSharedPreferences("ArDrawSketch_01", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("FistOpenThemeSetup", true);

        editor.apply();

        try {
            themeValue = getIntent().getStringExtra("value");
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }
        // getStringExtra yields null when no value extra was sent, so this step keeps themeValue
        // at -1 rather than null once onCreate finishes.
        if(themeValue==null) themeValue = "-1";

        themeSwitch = findViewById(R.id.swTheme);
        darkRadio = findViewById(R.id.rdDark);
        lightRadio = findViewById(R.id.rdLightTheme);

        // The switch and the dark radio follow isDarkTheme, and the light radio takes its
        // opposite; with a dark theme, the switch is on, dark is checked and light is unchecked.
        themeSwitch.setChecked(AdCloseCallback.isDarkTheme(context));
        darkRadio.setChecked(AdCloseCallback.isDarkTheme(context));
        lightRadio.setChecked(!AdCloseCallback.isDarkTheme(context));

        themeSwitch.setOnClickListener(new ThemeClickListener(this, 0));
        darkRadio.setOnClickListener(new ThemeClickListener(this, 1));
        lightRadio.setOnClickListener(new ThemeClickListener(this, 2));

        findViewById(R.id.btnExit).setOnClickListener(new ThemeClickListener(this, 3));
        findViewById(R.id.nextActionMainHome).setOnClickListener(new ThemeClickListener(this, 4));
    }
}
