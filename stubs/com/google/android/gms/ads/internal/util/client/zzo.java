// Stand-in for the Google Mobile Ads SDK's client logger (not served by any registry).
package com.google.android.gms.ads.internal.util.client;

import android.util.Log;

public final class zzo {
    public static final String TAG = "Ads";

    /** Logs an error with its cause. */
    public static void zzh(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
