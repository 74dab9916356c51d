package app.flashlight.ui;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.flashlight33.activities.MainFlashLight33Activity;
import com.google.android.gms.internal.measurement.l5_2;

import functions.OneArgFunction;

import kotlin.Unit;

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
                l5_2.y(mainActivity.sosButton);
                mainActivity.morseButton.setEnabled(false);
                l5_2.y(mainActivity.intervalButton);
                l5_2.y(mainActivity.btnScreenColor);
                String status = mainActivity.getString(R.string.light_level_morse);
                mainActivity.showMessage(status, true);
                CrashHandler crashHandler = new CrashHandler(mainActivity);
                // MorseLoop gets the message; CrashHandler is passed along with it.
                l5_2.G(l5_2.u(mainActivity), crashHandler, 0, new MorseLoop(mainActivity, message), 2);
                return unit;
            }
        }
    }
}
