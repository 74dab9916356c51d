/*
 * Static logging helper that writes debug lines under one tag; valueOf turns a null message into
 * the text null.
 */
package logging;

import android.util.Log;

/**
 * The app's debug log: every line goes to logcat under one tag.
 */
public final class Logger {

    public static final String TAG = "FlashAds";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
