// Stand-in for Firebase Analytics (not served by any registry here): one instance per process that
// keeps the logged events in memory and writes them to the log; nothing leaves the device.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** Events logged so far, in order: the name followed by its parameters. */
    public final List<Object[]> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        // The real client also refuses a null context.
        context.getClass();
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Logs the event {@code name} with its parameters. */
    public void a(String name, Bundle params) {
        synchronized (events) {
            events.add(new Object[]{name, params == null ? new Bundle() : new Bundle(params)});
        }
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }
}
