package app.flashlight.ui;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.flashlight33.activities.MainFlashLight33Activity;

import functions.OneArgFunction;

import kotlin.Unit;

import shared.ScreenHelpers;

/**
 * Type 0 switches the flash controller from a Boolean; any other type starts Morse playback of a
 * String message.
 */
public final class ActivityCallback implements OneArgFunction {
    public final int type;
    public final MainFlashLight33Activity activity;

    public ActivityCallback(MainFlashLight33Activity mainFlashLight33Activity, int n) {
        this.type = n;
        this.activity = mainFlashLight33Activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int n = this.type;
        MainFlashLight33Activity mainActivity = this.activity;
        switch (n) {
            case 0: {
                // A null value fails here with NullPointerException on unboxing.
                boolean enabled = (Boolean) value;
                if (enabled) {
                    mainActivity.getFlashController().setEnabled(true);
                } else {
                    mainActivity.getFlashController().setEnabled(false);
                }
                return unit;
            }
            default: {
                String message = (String) value;
                // Lock the other modes while the morse message is played
                ScreenHelpers.lockControl(mainActivity.sosButton);
                mainActivity.morseButton.setEnabled(false);
                ScreenHelpers.lockControl(mainActivity.intervalButton);
                ScreenHelpers.lockControl(mainActivity.btnScreenColor);
                String status = mainActivity.getString(R.string.light_level_morse);
                mainActivity.showMessage(status, true);
                CrashHandler crashHandler = new CrashHandler(mainActivity);
                // MorseLoop gets the message; CrashHandler is passed along with it.
                ScreenHelpers.launchMorseLoop(ScreenHelpers.lifecycleScope(mainActivity), crashHandler, 0, new MorseLoop(mainActivity, message), 2);
                return unit;
            }
        }
    }
}
