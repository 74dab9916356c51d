package app.flashlight.ui;

import android.content.Intent;

import com.colorflashscreen.MainColorScreenActivity;
import com.flashlight33.activities.MainFlashLight33Activity;
import com.solmelin.SettingsFlashNightActivity;

import ads.ChoiceListener;

/**
 * Type 0 opens the color screen, any other type opens settings; the chosen string is ignored.
 */
public final class NavigationCallback implements ChoiceListener {
    public final int type;
    public final MainFlashLight33Activity activity;

    public NavigationCallback(MainFlashLight33Activity mainFlashLight33Activity, int n) {
        this.type = n;
        this.activity = mainFlashLight33Activity;
    }

    @Override
    public final void onFailure(String string) {
        int n = this.type;
        MainFlashLight33Activity mainFlashLight33Activity = this.activity;
        switch (n) {
            case 0: {
                // The Intent is built from the activity's context field, not the activity itself.
                mainFlashLight33Activity.startActivity(new Intent(mainFlashLight33Activity.context, MainColorScreenActivity.class));
                break;
            }
            default: {
                mainFlashLight33Activity.startActivity(new Intent(mainFlashLight33Activity.context, SettingsFlashNightActivity.class));
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        int n = this.type;
        MainFlashLight33Activity mainFlashLight33Activity = this.activity;
        switch (n) {
            case 0: {
                mainFlashLight33Activity.startActivity(new Intent(mainFlashLight33Activity.context, MainColorScreenActivity.class));
                break;
            }
            default: {
                mainFlashLight33Activity.startActivity(new Intent(mainFlashLight33Activity.context, SettingsFlashNightActivity.class));
                break;
            }
        }
    }
}
