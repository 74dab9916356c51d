/*
 * Logs the exception with its stack trace under the AndroidCode tag and shows its message to the
 * user in a long toast.
 */
package app.flashlight.ui;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** Reports a failure: logs it and tells the user. */
public final class AdClickTracker {

    public static void handleError(Exception exception, Context context) {
        Log.e("AndroidCode", "Flash failed", exception);
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(context, String.valueOf(exception.getMessage()), Toast.LENGTH_LONG).show();
    }
}
