// Stand-in for the Google Mobile Ads SDK's latency listener (not served by any registry).
package com.google.android.gms.internal.ads;

public interface j11 {
    /** A step with this code took the time since startMillis. */
    void c(int code, long startMillis);

    /** A step with this code failed with the message, after the time since startMillis. */
    void f(int code, String message, long startMillis);
}
