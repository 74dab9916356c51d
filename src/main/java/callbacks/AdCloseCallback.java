/*
 * The splash screen's app-open ad callback: both onDismiss and onFailure call loadMain, so the
 * activity must be a SplashActivity or the cast fails. The static isDarkTheme reads isDarkTheme
 * from the ArDrawSketch_01 preferences. When no choice is stored, it falls back to whether the
 * context's configuration is in night mode.
 */
package callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.fentetor.flashlight.flashalert.sosflash.SplashActivity;

import ads.AppOpenCallback;

/**
 * The splash screen's app-open ad callback: whether the ad was closed or could not show, the
 * splash goes on to its next screen.
 */
public final class AdCloseCallback implements AppOpenCallback {
    public final Activity activity;

    public AdCloseCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        ((SplashActivity) activity).loadMain();
    }

    @Override
    public void onFailure() {
        ((SplashActivity) activity).loadMain();
    }

    /** The theme chosen on the theme screen; before any choice, the one the context shows. */
    public static boolean isDarkTheme(Context context) {
        // The mask keeps only the night bits; both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // count as light.
        boolean shown = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        return context.getSharedPreferences("ArDrawSketch_01", Context.MODE_PRIVATE).getBoolean("isDarkTheme", shown);
    }
}
