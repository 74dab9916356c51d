/*
 * Handles the flashlight screen's buttons, with the mode chosen at construction selecting the
 * action. Codes 0, 1 and any unlisted value show an interstitial through AdsHelper and pass a
 * NavigationTask (3, 2 or 4) to run afterwards. Codes 2, 3 and 4 switch the activity into its
 * Morse, steady-torch or strobe mode. Code 5 is the power button and acts on whichever mode the
 * activity is in.
 */
package app.settings;

import android.os.Handler;
import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.solmelin.MainFlashLightActivity;

import ads.AdsHelper;
import navigation.NavigationTask;
import runnables.DelayedRunnable;
import com.google.android.material.snackbar.Snackbar;

public final class ModeClickListener implements View.OnClickListener {
    public final int mode;
    public final MainFlashLightActivity activity;

    public ModeClickListener(MainFlashLightActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 1:
                AdsHelper.showInterAds(activity.adHost, true, new NavigationTask( 2, this));
                return;
            case 0:
                AdsHelper.showInterAds(activity.adHost, true, new NavigationTask(3, this));
                return;
            // Each mode switch first turns the torch off and stops any Morse thread, so nothing
            // from the old mode keeps running. It redraws the mode views only on a real change:
            // code 2 selects activity mode 3, code 3 selects mode 2 and code 4 selects mode 1.
            case 2:
                activity.torchService.turnTorchOff();
                MainFlashLightActivity.stopMorseThread(activity);
                if (activity.mode != 3) {
                    activity.mode = 3;
                    MainFlashLightActivity.updateModeViews(activity);
                }
                break;
            case 3:
                activity.torchService.turnTorchOff();
                MainFlashLightActivity.stopMorseThread(activity);
                if (activity.mode != 2) {
                    activity.mode = 2;
                    MainFlashLightActivity.updateModeViews(activity);
                }
                break;
            case 4:
                activity.torchService.turnTorchOff();
                MainFlashLightActivity.stopMorseThread(activity);
                if (activity.mode != 1) {
                    activity.mode = 1;
                    MainFlashLightActivity.updateModeViews(activity);
                }
                break;
            // The power button starts or stops the current mode's output, and the indicator and
            // power icon follow the result.
            case 5:
                switch (activity.mode) {
                    case 1:
                        // A non-null strobeHandler marks the strobe as running, and clearing both
                        // references records it as stopped. The next press then creates a fresh
                        // Handler and posts a new DelayedRunnable (code 8) at once.
                        if(activity.strobeHandler != null) {
                            activity.activeIndicator.setVisibility(View.INVISIBLE);
                            activity.powerButton.setImageResource(R.drawable.power_off);
                            activity.torchService.turnTorchOff();

                            activity.strobeHandler = null;
                            activity.strobeRunnable = null;
                        } else {
                            activity.activeIndicator.setVisibility(View.VISIBLE);
                            activity.powerButton.setImageResource(R.drawable.power_on);
                            activity.strobeHandler = new Handler();
                            activity.strobeRunnable = new DelayedRunnable(8, activity);
                            activity.strobeHandler.post(activity.strobeRunnable);
                        }
                        return;
                    case 2:
                        // The icons follow torchOn as toggleTorch left it, which only flips after
                        // every camera call succeeded, rather than assuming the press worked.
                        activity.torchService.toggleTorch();
                        if (activity.torchService.torchOn== true) {
                            activity.activeIndicator.setVisibility(View.VISIBLE);
                            activity.powerButton.setImageResource(R.drawable.power_on);
                        } else {
                            activity.activeIndicator.setVisibility(View.INVISIBLE);
                            activity.powerButton.setImageResource(R.drawable.power_off);
                        }
                        return;
                    // A null morseThread means nothing is playing, so this press starts a thread
                    // that plays the SOS string with the activity's speed, sound and volume.
                    // Otherwise the press stops the running thread.
                    case 3:
                        activity.torchService.turnTorchOff();
                        if (activity.morseThread == null) {
                            MorseCodePlayer morseCodePlayerService = new MorseCodePlayer( activity.cameraManager, activity.getString(R.string.morse_sos), activity.speed, activity.soundEnabled, activity.volume);
                            if (activity.morseThread == null) {
                                activity.activeIndicator.setVisibility(View.VISIBLE);
                                activity.powerButton.setImageResource(R.drawable.power_on);
                                activity.morseThread = new Thread(morseCodePlayerService);
                                activity.morseThread.start();
                            } else {
                                Snackbar.make(activity.findViewById(R.id.main), "Press the STOP button and try again.", -1).show();
                            }
                        } else {
                            activity.activeIndicator.setVisibility(View.INVISIBLE);
                            activity.powerButton.setImageResource(R.drawable.power_off);
                            MainFlashLightActivity.stopMorseThread(activity);
                        }
                        return;
                }
                // In any other activity mode the power button does nothing.
                return;
            default:
                AdsHelper.showInterAds(activity.adHost, true, new NavigationTask(4, this));
                return;
        }
    }
}
