/*
 * One Runnable serving several posted tasks, chosen by kind; each kind casts the activity to the
 * type it expects.
 */
package runnables;

import android.app.Activity;

import com.sdk.permission.RequestPermissionActivity;
import com.solmelin.MainFlashLightActivity;

/**
 * Posted work, by kind: 8 flips the strobe's torch and reposts itself, 14 closes the thank-you
 * screen, 15 takes the permission step on to its next screen while that screen is still there.
 */
public final class DelayedRunnable implements Runnable {
    public final int kind;
    public final Activity activity;

    public DelayedRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                MainFlashLightActivity home = (MainFlashLightActivity) activity;
                // A stopped or restarted strobe has dropped this runnable.
                if (home.strobeHandler == null || home.strobeRunnable != this) {
                    return;
                }
                home.torchService.toggleTorch();
                // The delay is speed times 100 ms, so speed 5 reposts after 500 ms; the long
                // multiplication keeps a large speed from overflowing int.
                home.strobeHandler.postDelayed(this, home.speed * 100L);
                break;
            }
            case 15:
                // Next or Skip may have taken the step on already.
                if (!activity.isFinishing()) {
                    // The cast requires the activity to be the permission screen.
                    RequestPermissionActivity.openNextScreen((RequestPermissionActivity) activity);
                }
                break;
            // Kind 14 and any kind not handled above just finish the activity.
            default:
                activity.finish();
        }
    }
}
