// Stand-in for the measurement library's event logging as the mediation test suite uses it (not
// served by any registry): p logs an event's type and parameters.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

import java.util.TreeMap;

public final class l4_2 {
    public static final String TAG = "TestSuiteEvent";

    public static void p(app.ui.TestSuiteEvent event, Context context) {
        Log.i(TAG, context.getPackageName() + " " + event.getEventType() + " " + new TreeMap(event.getParameters()));
    }
}
