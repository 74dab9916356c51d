// Stand-in for the Google Mobile Ads SDK's service locator (not served by any registry): zzq()
// gives the utilities.
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzs;

public final class zzv {
    private static final zzs UTILITIES = new zzs();

    public static zzs zzq() {
        return UTILITIES;
    }
}
