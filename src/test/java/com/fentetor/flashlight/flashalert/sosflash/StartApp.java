/*
 * Walks the app one screen at a time. Each launch intent builds an activity, and the clock then
 * moves one second at a time until the app starts another activity or thirty seconds pass. The
 * screen's visible texts, and those of any dialog still showing, are then printed. Intents without
 * a component are printed and skipped. The walk ends at the first screen that starts nothing, or
 * after twelve screens.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): boots MyApplication under Robolectric, launches the manifest's
 * launcher activity and follows each activity that the app starts, printing each screen's class
 * and its visible texts, until a screen stays. Robolectric does the host's part: it creates the
 * classes through the manifest and runs the main looper's clock; nothing else is done for the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Bounds the walk so that screens opening each other in a loop cannot run forever.
     */
    private static final int MAX_SCREENS = 12;
    /**
     * How long a screen may sit without starting another activity before it counts as staying.
     */
    private static final Duration STAY = Duration.ofSeconds(30);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screen = 0; screen < MAX_SCREENS && intent != null; screen++) {
            // Throws ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Cleared so the wait below runs. Intents queued during setup are still picked up on
            // its first pass.
            intent = null;
            // Waits one second at a time and checks the app-wide queue after each step, so a
            // screen that moves on after 3 s is caught after the third step.
            for (long waited = 0; waited < STAY.getSeconds() && intent == null; waited++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                intent = shadowOf(app).getNextStartedActivity();
                // Intents with no component cannot be built as an activity here, so they are
                // printed and the next queued intent is taken.
                while (intent != null && intent.getComponent() == null) {
                    System.out.println("  (leaves the app: " + intent + ")");
                    intent = shadowOf(app).getNextStartedActivity();
                }
            }
            // Printing comes after the wait, so texts set by delayed work are included.
            print(activity);
            if (intent == null) {
                System.out.println("The screen stays: " + type.getName());
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("   " + texts(activity.getWindow().getDecorView()));
        // Only the latest dialog is printed, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        // A view that is not visible hides its whole subtree, so nothing under it is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and texts are listed depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
