// Stand-in for the Google Mobile Ads SDK's signal cache settings (not served by any registry):
// the size limit app.signals.SignalCache keeps to and the list of what it evicted.
package com.google.android.gms.ads.nonagon.signalgeneration;

import java.util.ArrayList;

public final class zzv {
    /** Most entries the cache keeps. */
    public final int a;
    /** Evicted (key, signal) pairs, oldest first. */
    public final ArrayList f = new ArrayList();

    public zzv(int sizeLimit) {
        this.a = sizeLimit;
    }
}
