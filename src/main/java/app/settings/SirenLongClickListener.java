/*
 * A long press on the siren button switches the activity to mode 3 and plays the siren pattern on
 * a new Morse thread. If a thread is already running, it shows a short snackbar instead and
 * returns false, leaving the long press unconsumed.
 */
package app.settings;

import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.solmelin.MainFlashLightActivity;

import com.google.android.material.snackbar.Snackbar;

public final class SirenLongClickListener implements View.OnLongClickListener {
    public final MainFlashLightActivity activity;

    public SirenLongClickListener(MainFlashLightActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View v) {
        activity.mode = 3;
        MainFlashLightActivity.updateModeViews(activity);
        if(activity.morseThread == null) {
            MorseCodePlayer morseCodePlayerService = new MorseCodePlayer(activity.cameraManager, activity.getString(R.string.morse_siren), activity.speed, activity.soundEnabled, activity.volume);

            activity.morseThread = new Thread(morseCodePlayerService);
            activity.morseThread.start();
            return true;
        }else{
            Snackbar.make(activity.findViewById(R.id.main), "Press the STOP button and try again.", -1).show();
            return false;
        }
    }
}
