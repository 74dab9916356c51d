/*
 * Click handler for the theme setup screen; codes 0 to 2 choose dark or light, 3 leaves, and any
 * other code returns home.
 */
package navigation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

import com.fentetor.flashlight.flashalert.sosflash.ThemeSetupActivity;
import intro.IntroFlags;

/**
 * Theme screen controls: 0 the switch, 1 the dark radio, 2 the light radio set the theme; 3 leaves
 * and 4 goes on to home.
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeSetupActivity activity;
    public final int code;

    public ThemeClickListener(ThemeSetupActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 0:
                // The switch has already toggled when the click arrives, so its checked state is
                // the new choice.
                setDarkTheme(activity.themeSwitch.isChecked());
                break;
            case 1:
                setDarkTheme(true);
                break;
            case 2:
                setDarkTheme(false);
                break;
            case 3:
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity, IntroFlags.homeActivity)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                activity.finish();
        }
    }

    /** Shows the choice on all three controls, stores it and applies it. */
    public final void setDarkTheme(boolean dark) {
        activity.themeSwitch.setChecked(dark);
        activity.darkRadio.setChecked(dark);
        // The light radio always shows the opposite of the other two, so all three controls agree.
        activity.lightRadio.setChecked(!dark);
        // The choice is saved under isDarkTheme before it is applied; apply writes it
        // asynchronously.
        activity.getSharedPreferences("ArDrawSketch_01", Context.MODE_PRIVATE).edit().putBoolean("isDarkTheme", dark).apply();
        applyTheme(dark);
    }

    public static void applyTheme(boolean dark) {
        // Sets the default night mode for the whole process, so AppCompat activities pick up the
        // choice, not only this screen.
        AppCompatDelegate.setDefaultNightMode(dark ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
