/*
 * Opens a screen from the main activity once a choice listener reports back. Type 0 opens the
 * color screen activity, and any other type opens the settings activity. Success and failure lead
 * to the same navigation, so the next screen opens whatever the outcome and the failure string is
 * never read.
 */
package app.flashlight.ui;

import android.content.Intent;

import com.colorflashscreen.MainColorScreenActivity;
import com.flashlight33.activities.MainFlashLight33Activity;
import com.solmelin.SettingsFlashNightActivity;

import ads.ChoiceListener;

public final class NavigationCallback implements ChoiceListener {
    /**
     * 0 selects the color screen; any other value selects settings.
     */
    public final int type;
    public final MainFlashLight33Activity activity;

    public NavigationCallback(MainFlashLight33Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFailure(String string) {
        switch (type) {
            case 0: {
                activity.startActivity(new Intent(activity.context, MainColorScreenActivity.class));
                break;
            }
            default: {
                activity.startActivity(new Intent(activity.context, SettingsFlashNightActivity.class));
                break;
            }
        }
    }

    @Override
    public final void onSuccess() {
        switch (type) {
            case 0: {
                activity.startActivity(new Intent(activity.context, MainColorScreenActivity.class));
                break;
            }
            default: {
                activity.startActivity(new Intent(activity.context, SettingsFlashNightActivity.class));
                break;
            }
        }
    }
}
