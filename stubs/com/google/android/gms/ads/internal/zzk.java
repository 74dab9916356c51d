// Stand-in for the Google Mobile Ads SDK's ad loader state (not served by any registry): its
// latency reporter J logs how long each step took and why it failed.
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class zzk {
    /** Logs step latencies. */
    public static final class Latency {
        public static final String TAG = "AdsLatency";

        public void c(int code, long elapsedMillis) {
            Log.d(TAG, code + " took " + elapsedMillis + " ms");
        }

        public void d(int code, long elapsedMillis, String adapter, String network, String message) {
            Log.d(TAG, code + " failed after " + elapsedMillis + " ms: " + message
                    + (adapter != null ? " (" + adapter + ", " + network + ")" : ""));
        }
    }

    public final Latency J = new Latency();
}
