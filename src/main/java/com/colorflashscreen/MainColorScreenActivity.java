/*
 * Acts as its own Runnable on a Handler created with the activity, so it runs on the main thread.
 * onResume posts it once, and each run paints one frame and posts itself again after interval.
 * onPause removes the pending post, so nothing paints while the screen is paused. step counts
 * frames and is kept across pauses, so resuming carries on with the sequence.
 */
package com.colorflashscreen;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import base.BaseActivity;

import com.fentetor.flashlight.flashalert.sosflash.ExitMainaActivity;
import com.fentetor.flashlight.flashalert.sosflash.R;

import util.PermissionChecker;

/**
 * Screen light: shows the six colours of the settings screen in turn, one flash unit each (the
 * stored speed) plus the stored delay; a flash mode above 0 puts a dark frame between colours.
 */
public class MainColorScreenActivity extends BaseActivity implements Runnable {
    public View colorView;
    public int[] colors;
    public int step;
    public long interval;
    public boolean darkBetween;
    public final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_color_screen);
        colorView = findViewById(R.id.colorView);
        SharedPreferences prefs = getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE);
        // Each of the six slots falls back to its own default when the settings screen stored
        // nothing for it.
        colors = new int[]{prefs.getInt("pref_color_1", -65532), prefs.getInt("pref_color_2", -16711851),
                prefs.getInt("pref_color_3", -16762646), prefs.getInt("pref_color_4", -12451863),
                prefs.getInt("pref_color_5", -3342081), prefs.getInt("pref_color_6", -6801)};
        // For example, speed 5 and a delay of 50 give 5 * 100 + 50 = 550 ms per frame.
        interval = PermissionChecker.getSpeed(this) * 100L + PermissionChecker.getFlashDelay(this);
        darkBetween = prefs.getInt("pref_flash_mode", 0) > 0;
        // Defaults to true, so the screen stays on unless the setting was turned off.
        if (prefs.getBoolean("pref_keep_screen_on", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(this);
    }

    @Override
    public void onPause() {
        // Removing the callback stops the self-posting loop; without it, frames would keep
        // painting in the background.
        handler.removeCallbacks(this);
        super.onPause();
    }

    @Override
    public void run() {
        // With dark frames, odd steps are black and even steps show colour step / 2: steps 0, 1, 2
        // and 3 give colour 0, black, colour 1, black.
        if (darkBetween && step % 2 == 1) {
            colorView.setBackgroundColor(Color.BLACK);
        } else {
            // The modulo wraps the sequence; without dark frames, step 6 shows colour 0 again.
            colorView.setBackgroundColor(colors[(darkBetween ? step / 2 : step) % colors.length]);
        }
        step++;
        handler.postDelayed(this, interval);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back opens the exit screen and this screen stays open.
        startActivity(new Intent(this, ExitMainaActivity.class));
    }
}
