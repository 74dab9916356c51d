/*
 * Static helpers for the screens: applying the chosen language, running a raw query off the main
 * thread, dimming a locked control, and launching the morse loop in a lifecycle's coroutine scope.
 */
package shared;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.util.Locale;

import app.ads.AppPrefs;
import app.flashlight.ui.MorseLoop;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import persistence.Database;
import persistence.SqlQuery;

/**
 * Small helpers shared by the app's screens.
 */
public final class ScreenHelpers {

    /**
     * Applies the chosen language (the device's own while none is chosen) to the process and to
     * the context's resources.
     */
    public static void applyLanguage(Context context) {
        String code = AppPrefs.getSelectedLanguage(context);
        Locale locale = code == null ? Locale.getDefault() : new Locale(code);
        // Setting the default also changes locale-dependent formatting process-wide; the resources
        // updated below affect only text loaded afterwards, so this must run before a screen
        // inflates its views.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy is changed, not the live configuration the resources hand out.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** Runs the query on the database, off the main thread. */
    public static Cursor query(Database database, SqlQuery query) {
        database.assertNotMainThread();
        // Runs query.sql as is with no arguments bound; the caller owns the Cursor and must close
        // it, and the SqlQuery is not released here.
        return database.openHelper.getWritableDatabase().rawQuery(query.sql, null);
    }

    /** Locks a control: it takes no input and shows dimmed. */
    public static void lockControl(View view) {
        view.setEnabled(false);
        view.setAlpha(0.4f);
    }

    /** The coroutine scope of the owner's lifecycle. */
    public static CoroutineScope lifecycleScope(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * Launches the loop in the scope with the context; bit 2 of defaults leaves the start at its
     * default, else start is the ordinal of the start to use.
     */
    public static Job launchMorseLoop(CoroutineScope scope, CoroutineContext context, int start, MorseLoop loop, int defaults) {
        // Only bit 2 counts: defaults 2 or 3 give CoroutineStart.DEFAULT whatever start is, while
        // defaults 0 with start 1 gives values()[1]; a start outside the enum throws
        // ArrayIndexOutOfBoundsException.
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, context, coroutineStart, (coroutineScope, continuation) -> loop.execute(continuation));
    }
}
