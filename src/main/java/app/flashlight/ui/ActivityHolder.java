/*
 * Holds the main flashlight activity so it can be passed around as an ActivityProvider; it has no
 * behaviour of its own.
 */
package app.flashlight.ui;

import com.flashlight33.activities.MainFlashLight33Activity;

import listeners.ActivityProvider;

public final class ActivityHolder implements ActivityProvider {
    public final MainFlashLight33Activity activity;

    public ActivityHolder(MainFlashLight33Activity mainFlashLight33Activity) {
        this.activity = mainFlashLight33Activity;
    }
}
