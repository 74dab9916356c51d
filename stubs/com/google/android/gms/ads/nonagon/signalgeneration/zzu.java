// Stand-in for the Google Mobile Ads SDK's cached signal entry (not served by any registry).
package com.google.android.gms.ads.nonagon.signalgeneration;

public final class zzu {
    /** The signal string. */
    public final String zzb;

    public zzu(String signal) {
        this.zzb = signal;
    }
}
