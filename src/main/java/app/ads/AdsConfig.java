/*
 * Read-only view for the intro screens that uses AppPrefs' preferences file and hands its one
 * check to AppPrefs.
 */
package app.ads;

import android.content.Context;

/**
 * The ad settings as the intro screens read them: the same file as AppPrefs.
 */
public final class AdsConfig {

    public static final String prefsName = AppPrefs.PREFS_NAME;

    private AdsConfig() {
    }

    /** A sized banner is loaded instead of a native ad. */
    public static boolean isAllowLoadAd(Context context) {
        // True only when the stored AdsSize is above 0.
        return AppPrefs.useSizedIntroAd(context);
    }
}
