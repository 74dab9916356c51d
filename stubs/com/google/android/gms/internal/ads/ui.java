// Stand-in for the Google Mobile Ads SDK's flag definitions (not served by any registry): a flag
// and its default value, read through zzbd.zzc().a(flag).
package com.google.android.gms.internal.ads;

public final class ui {
    /** Pings generated signal URIs that match no host and path too. */
    public static final ui t7 = new ui(Boolean.FALSE);

    public final Object defaultValue;

    public ui(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
