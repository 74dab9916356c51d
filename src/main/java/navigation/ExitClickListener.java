/*
 * Click handler for the exit screen's buttons, choosing its action by a code fixed at
 * construction.
 */
package navigation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.ExitAppActivity;
import com.sdk.extiapp.MultiSdkThankYouActivity;

/** Exit screen buttons: 0 leaves the app through the thank-you screen, 1 stays, 2 rates. */
public final class ExitClickListener implements View.OnClickListener {
    public final ExitAppActivity activity;
    public final int code;

    public ExitClickListener(ExitAppActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                activity.startActivity(new Intent(activity, MultiSdkThankYouActivity.class));
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, leaving the newly started thank-you screen.
                activity.finishAffinity();
                break;
            case 1:
                activity.finish();
                break;
            // Every code other than 0 and 1 opens the store page, not only 2.
            default:
                openStorePage(activity);
        }
    }

    /** Opens this package's page in the store. */
    public static void openStorePage(android.app.Activity activity) {
        // The store page is addressed by this app's package name; the side-screen exit listener
        // reuses this method.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
