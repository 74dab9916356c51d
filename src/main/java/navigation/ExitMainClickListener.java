/*
 * Click handler for the screen shown on leaving a side screen, choosing by code between returning
 * home, staying and rating.
 */
package navigation;

import android.content.Intent;
import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.ExitMainaActivity;
import intro.IntroFlags;

/** Buttons of the screen that leaves a side screen: 0 back to home, 1 stays, 2 rates. */
public final class ExitMainClickListener implements View.OnClickListener {
    public final ExitMainaActivity activity;
    public final int code;

    public ExitMainClickListener(ExitMainaActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                // CLEAR_TOP with SINGLE_TOP brings back an existing home instance and drops the
                // screens above it instead of stacking a new one.
                activity.startActivity(new Intent(activity, IntroFlags.homeActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                activity.finish();
                break;
            case 1:
                activity.finish();
                break;
            // Every code besides 0 and 1 opens the store page.
            default:
                ExitClickListener.openStorePage(activity);
        }
    }
}
