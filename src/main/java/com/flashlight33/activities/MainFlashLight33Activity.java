/*
 * Runs the torch home screen for flashes that have strength levels. onCreate finds the views,
 * reads the App_SETUP_01 preferences, builds the FlashController and wires every control. setLevel
 * keeps flashLevel, the indicator text and the seek bar in step, and both start-up and the seek
 * bar listener go through it. The switch and Morse actions go to two ActivityCallback objects of
 * kinds 0 and 1. morseRunning is the shared flag: playMorse sets it, and updateQuickActions,
 * handleLongClick and onDestroy clear it.
 */
package com.flashlight33.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import com.fentetor.flashlight.flashalert.sosflash.ExitAppActivity;
import com.fentetor.flashlight.flashalert.sosflash.PolicyActivity;
import com.fentetor.flashlight.flashalert.sosflash.R;
import com.fentetor.flashlight.flashalert.sosflash.ThemeSetupActivity;

import ads.AdsHelper;
import app.flashlight.ui.ActivityCallback;
import app.flashlight.ui.ExcludedDeviceCheck;
import app.flashlight.ui.FlashLongClickListener;
import app.flashlight.ui.NavigationCallback;
import app.vibration.VibratorHolder;
import base.BaseActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import shared.ScreenHelpers;

/**
 * Home screen for torches with strength levels (API 33): a switch for the flash, a level bar
 * for its strength, a Morse message played until stopped (a long press on the quick actions
 * stops it), and the colour screen and settings behind an interstitial.
 */
public class MainFlashLight33Activity extends BaseActivity {
    /**
     * Built in onCreate; its maxLevel sets the seek bar's range and caps the stored start level.
     */
    public FlashController flashController;
    public int flashLevel;
    public int reportCount;
    /**
     * Set by playMorse before the message goes to morseCallback; cleared by a long press, by
     * onDestroy or when updateQuickActions reports the end.
     */
    public boolean morseRunning;
    public boolean vibrationEnabled;
    public TextView levelIndicator, quickActionsView;
    public View sosButton, morseButton, intervalButton, btnScreenColor, btnSettings;
    public SeekBar levelSeekBar;
    public SwitchCompat flashSwitch;
    public EditText morseMessage;
    public ActivityCallback switchCallback, morseCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_flash_light33);
        flashSwitch = findViewById(R.id.swFlash33);
        levelSeekBar = findViewById(R.id.sbFlashLevel33);
        levelIndicator = findViewById(R.id.tvFlashLevel33);
        quickActionsView = findViewById(R.id.tvQuickActions33);
        morseMessage = findViewById(R.id.edtMorse33);
        sosButton = findViewById(R.id.btnSos33);
        morseButton = findViewById(R.id.btnMorse33);
        intervalButton = findViewById(R.id.btnInterval33);
        btnScreenColor = findViewById(R.id.btnScreenColor33);
        btnSettings = findViewById(R.id.btnSettings33);

        // Stored in a static holder so code outside this activity can reach the vibrator.
        VibratorHolder.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        SharedPreferences setup = getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE);
        // Defaults to true when nothing is stored under button_vibration.
        vibrationEnabled = setup.getBoolean("button_vibration", true);
        // Each start of the screen counts as one device report.
        reportCount = setup.getInt("device_report_count", 0) + 1;
        // The stored value is the count after this start: a stored 4 becomes 5, both in the field
        // and on disk.
        setup.edit().putInt("device_report_count", reportCount).apply();

        flashController = new FlashController(this);
        // setMax runs before setLevel because the seek bar clamps progress to its max, which would
        // otherwise cut off a restored level.
        levelSeekBar.setMax(flashController.maxLevel);
        // The stored initial_level, default 1, is capped at maxLevel; for example, a stored 7 with
        // maxLevel 5 gives 5.
        setLevel(this, Math.min(setup.getInt("initial_level", 1), flashController.maxLevel));
        switchCallback = new ActivityCallback(this, 0);
        morseCallback = new ActivityCallback(this, 1);
        flashSwitch.setOnCheckedChangeListener((button, checked) -> switchCallback.invoke(checked));
        // Registered after the first setLevel, so the start-up level does not come back through
        // this listener.
        levelSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change lands here, whether from the user or from setLevel's own
                // setProgress; setLevel only calls setProgress when the value differs, so the
                // round trip ends after one pass.
                setLevel(MainFlashLight33Activity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The text is read at click time, so edits made after start-up are what gets played.
        morseButton.setOnClickListener(v -> playMorse(morseMessage.getText().toString()));
        sosButton.setOnClickListener(v -> playMorse("SOS"));
        quickActionsView.setOnLongClickListener(new FlashLongClickListener(this));
        // Both buttons go through showInterAds; the NavigationCallback kind, 0 here and 1 for
        // settings, picks the screen opened afterwards.
        btnScreenColor.setOnClickListener(v -> AdsHelper.showInterAds(this, true, new NavigationCallback(this, 0)));
        btnSettings.setOnClickListener(v -> AdsHelper.showInterAds(this, true, new NavigationCallback(this, 1)));
        findViewById(R.id.btnTheme).setOnClickListener(v -> startActivity(new Intent(this, ThemeSetupActivity.class)));
        findViewById(R.id.btnPolicy).setOnClickListener(v -> startActivity(new Intent(this, PolicyActivity.class)));

        // The excluded-device list is read off the main thread.
        BuildersKt.launch(ScreenHelpers.lifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new ExcludedDeviceCheck(this).check(continuation));
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen instead of finishing this activity.
        startActivity(new Intent(this, ExitAppActivity.class));
    }

    /** Stops the Morse loop and switches the torch off. */
    @Override
    public void onDestroy() {
        morseRunning = false;
        flashController.setTorch(false);
        super.onDestroy();
    }

    public final FlashController getFlashController() {
        return flashController;
    }

    /**
     * Alias of getFlashController.
     */
    public final FlashController flashController() {
        return getFlashController();
    }

    /** Sets the flash level: 0 switches the torch off, another level lights it when the switch is on. */
    public static void setLevel(MainFlashLight33Activity activity, int level) {
        activity.flashLevel = level;
        activity.levelIndicator.setText(String.valueOf(level));
        // This guard stops the recursion through the seek bar listener: when the bar already shows
        // the level, nothing is set.
        if (activity.levelSeekBar.getProgress() != level) {
            activity.levelSeekBar.setProgress(level);
        }
        if (level == 0) {
            // Level 0 switches the torch off even while the switch is checked; dragging the bar to
            // 0 darkens it without unchecking the switch.
            activity.getFlashController().setTorch(false);
        } else if (activity.flashSwitch.isChecked()) {
            activity.getFlashController().setEnabled(true);
        }
    }

    public final void playMorse(String message) {
        // Set before the callback is invoked, so the flag is already true when playback starts.
        morseRunning = true;
        morseCallback.invoke(message);
    }

    /** Shows the Morse being played; when it stops, the other modes unlock. */
    public final void updateQuickActions(String text, boolean running) {
        quickActionsView.setText(text);
        morseRunning = running;
        // Only the end of playback changes the buttons: the four mode buttons are re-enabled and
        // made fully opaque. btnSettings is not in the list, and a true value changes only the
        // text and the flag.
        if (!running) {
            for (View view : new View[]{sosButton, morseButton, intervalButton, btnScreenColor}) {
                view.setEnabled(true);
                view.setAlpha(1f);
            }
        }
    }

    public final void showMessage(String message, boolean longDuration) {
        // longDuration picks LENGTH_LONG, otherwise LENGTH_SHORT.
        Toast.makeText(this, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** A long press stops the Morse message. */
    public final void handleLongClick() {
        morseRunning = false;
    }
}
