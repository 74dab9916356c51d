/*
 * Runs the main flashlight screen around the current mode, which starts at 2, the torch. onCreate
 * builds a TorchService over the camera service and gives each button a ModeClickListener with its
 * code; the power button also gets a SirenLongClickListener. Those listeners act through the
 * fields here. onResume reloads speed, sound and volume every time, so changes from settings apply
 * on return. onDestroy stops the players before switching the torch off.
 */
package com.solmelin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import com.fentetor.flashlight.flashalert.sosflash.ExitAppActivity;
import com.fentetor.flashlight.flashalert.sosflash.PolicyActivity;
import com.fentetor.flashlight.flashalert.sosflash.R;
import com.fentetor.flashlight.flashalert.sosflash.ThemeSetupActivity;

import app.settings.ModeClickListener;
import app.settings.SirenLongClickListener;
import app.settings.TorchService;
import util.PermissionChecker;

/**
 * Home screen: mode 1 is strobe, 2 torch and 3 SOS; the power button acts on the current mode and
 * a long press on it plays the siren. Speed, sound and volume come from the settings screen.
 */
public class MainFlashLightActivity extends BaseActivity {
    public final Activity adHost = this;
    public CameraManager cameraManager;
    public TorchService torchService;
    public int mode = 2;
    public ImageView powerButton;
    public View activeIndicator;
    /**
     * Both strobe fields are set to null whenever updateModeViews runs, and the handler also in
     * onDestroy.
     */
    public Handler strobeHandler;
    public Runnable strobeRunnable;
    public Thread morseThread;
    public int speed;
    public boolean soundEnabled;
    public int volume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_flash_light);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        torchService = new TorchService(cameraManager);
        powerButton = findViewById(R.id.imgPower);
        activeIndicator = findViewById(R.id.viewActive);
        // Button codes as ModeClickListener reads them: 0 settings, 1 Morse input, 2 SOS,
        // 3 torch, 4 strobe, 5 power, any other the colour screen.
        findViewById(R.id.btnSettings).setOnClickListener(new ModeClickListener(this, 0));
        findViewById(R.id.btnCustomInput).setOnClickListener(new ModeClickListener(this, 1));
        findViewById(R.id.btnSos).setOnClickListener(new ModeClickListener(this, 2));
        findViewById(R.id.btnTorch).setOnClickListener(new ModeClickListener(this, 3));
        findViewById(R.id.btnStrobe).setOnClickListener(new ModeClickListener(this, 4));
        powerButton.setOnClickListener(new ModeClickListener(this, 5));
        powerButton.setOnLongClickListener(new SirenLongClickListener(this));
        findViewById(R.id.btnColorScreen).setOnClickListener(new ModeClickListener(this, 6));
        findViewById(R.id.btnTheme).setOnClickListener(v -> startActivity(new Intent(this, ThemeSetupActivity.class)));
        findViewById(R.id.btnPolicy).setOnClickListener(v -> startActivity(new Intent(this, PolicyActivity.class)));
        // Run once at creation, so the torch button, mode 2, shows as selected before any click.
        updateModeViews(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, not just once. Sound defaults to on and volume to 100 when
        // App_SETUP_01 has no value.
        speed = PermissionChecker.getSpeed(this);
        soundEnabled = getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getBoolean("sound_switch", true);
        volume = getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).getInt("FlashLightVolume", 100);
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen rather than closing this one.
        startActivity(new Intent(this, ExitAppActivity.class));
    }

    @Override
    public void onDestroy() {
        // The Morse thread and the strobe handler are dropped first and the torch is switched off
        // last.
        stopMorseThread(this);
        strobeHandler = null;
        torchService.turnTorchOff();
        super.onDestroy();
    }

    /** Interrupts the Morse player, which turns its flash off, and forgets its thread. */
    public static void stopMorseThread(MainFlashLightActivity activity) {
        // With no thread nothing happens. Otherwise the thread is interrupted and the field
        // cleared, so a second call also does nothing.
        if (activity.morseThread != null) {
            activity.morseThread.interrupt();
            activity.morseThread = null;
        }
    }

    /** Marks the button of the current mode and shows the power button off, ending any strobe. */
    public static void updateModeViews(MainFlashLightActivity activity) {
        // Clearing both strobe references means a mode change leaves no strobe attached; a new
        // strobe needs new ones.
        activity.strobeHandler = null;
        activity.strobeRunnable = null;
        // Mode numbers differ from ModeClickListener's button codes: strobe is mode 1 but code 4,
        // torch is mode 2 but code 3, SOS is mode 3 but code 2.
        activity.findViewById(R.id.btnStrobe).setSelected(activity.mode == 1);
        activity.findViewById(R.id.btnTorch).setSelected(activity.mode == 2);
        activity.findViewById(R.id.btnSos).setSelected(activity.mode == 3);
        // Every mode change leaves the power button shown as off; the new mode starts only on a
        // power press.
        activity.activeIndicator.setVisibility(View.INVISIBLE);
        activity.powerButton.setImageResource(R.drawable.power_off);
    }
}
