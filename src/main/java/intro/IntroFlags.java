/*
 * Static state of the start-up flow, shared by several screens, plus the step that opens the
 * chosen home activity. As plain statics the fields live only as long as the process and are not
 * saved; launch and start both just call openHome.
 */
package intro;

import android.app.Activity;
import android.content.Intent;

import com.solmelin.MainFlashLightActivity;

import java.util.ArrayList;

/**
 * Settings of the start-up flow that SplashActivity sets on each start, and the step that ends it
 * on the home screen.
 */
public final class IntroFlags {
    public static boolean introEnabled = true;
    public static boolean adsEnabled = true;
    public static boolean skipLanguage;
    public static int introStyle;
    /** Columns of the language grid. */
    public static int spanCount = 2;
    /** Skip is shown on the first slide, and on every slide but the last. */
    public static boolean showSkip = true;
    public static boolean skipEnabled = true;
    /** Set once the flow has reached the home screen. */
    public static boolean isSetupDone;
    /** The home that the splash chose for this device. */
    public static Class homeActivity = MainFlashLightActivity.class;
    public static ArrayList slides = new ArrayList();

    /** Opens the home screen; finish also closes the given screen. */
    public static void openHome(Activity activity, boolean finish) {
        // The flag is set before the new screen is started, so code on that screen already reads
        // it as true.
        isSetupDone = true;
        // The target is whatever homeActivity holds at call time, by default the flashlight main
        // screen.
        activity.startActivity(new Intent(activity, homeActivity));
        if (finish) {
            activity.finish();
        }
    }

    public static void launch(Activity activity, boolean finish) {
        openHome(activity, finish);
    }

    public static void start(Activity activity, boolean finish) {
        openHome(activity, finish);
    }
}
