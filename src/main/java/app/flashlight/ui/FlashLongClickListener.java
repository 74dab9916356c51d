/*
 * Passes long clicks on a view to the main activity's handleLongClick and returns true, which
 * marks the long click as consumed so no ordinary click follows.
 */
package app.flashlight.ui;

import android.view.View;

import com.flashlight33.activities.MainFlashLight33Activity;

public final class FlashLongClickListener implements View.OnLongClickListener {
    public final MainFlashLight33Activity activity;

    public FlashLongClickListener(MainFlashLight33Activity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        this.activity.handleLongClick();
        return true;
    }
}
