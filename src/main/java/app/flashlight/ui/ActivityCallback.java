/*
 * Acts as a one-argument callback for the main flashlight activity, with its behaviour picked by
 * the type fixed at construction. Type 0 takes a Boolean and turns the flash controller on or off.
 * Any other type takes a morse message string, locks the other mode controls, shows a morse status
 * text and starts a morse loop with a crash handler.
 */
package app.flashlight.ui;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.flashlight33.activities.MainFlashLight33Activity;

import functions.OneArgFunction;

import kotlin.Unit;

import shared.ScreenHelpers;

public final class ActivityCallback implements OneArgFunction {
    public final int type;
    public final MainFlashLight33Activity activity;

    public ActivityCallback(MainFlashLight33Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        // Every type other than 0 takes the morse branch, so types 1 and 5 behave the same.
        switch (type) {
            case 0: {
                // A non-Boolean value throws ClassCastException, and a null value throws
                // NullPointerException on unboxing.
                boolean enabled = (Boolean) value;
                if (enabled) {
                    activity.getFlashController().setEnabled(true);
                } else {
                    activity.getFlashController().setEnabled(false);
                }
                return unit;
            }
            default: {
                String message = (String) value;
                // Lock the other modes while the morse message is played
                ScreenHelpers.lockControl(activity.sosButton);
                // The morse button is disabled directly with setEnabled, while the other three
                // controls go through lockControl.
                activity.morseButton.setEnabled(false);
                ScreenHelpers.lockControl(activity.intervalButton);
                ScreenHelpers.lockControl(activity.btnScreenColor);
                String status = activity.getString(R.string.light_level_morse);
                activity.showMessage(status, true);
                CrashHandler crashHandler = new CrashHandler(activity);
                ScreenHelpers.launchMorseLoop(ScreenHelpers.lifecycleScope(activity), crashHandler, 0, new MorseLoop(activity, message), 2);
                return unit;
            }
        }
    }
}
