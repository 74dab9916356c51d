// Stand-in for the Google Mobile Ads SDK's client flag store (not served by any registry):
// zzc() gives the one store, a(flag) reads a flag's value, or its default when none is set.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.ui;

import java.util.HashMap;

public final class zzbd {
    public static final zzbd instance = new zzbd();

    /** Values set for flags, by flag. */
    public final HashMap values = new HashMap();

    public static zzbd zzc() {
        return instance;
    }

    public Object a(ui flag) {
        synchronized (values) {
            return values.containsKey(flag) ? values.get(flag) : flag.defaultValue;
        }
    }
}
