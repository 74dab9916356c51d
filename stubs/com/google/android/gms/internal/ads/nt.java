// Stand-in for the Google Mobile Ads SDK's signal callback proxy (not served by any registry):
// code 1 carries the generated URIs, code 2 a failure message.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

public final class nt extends ud_2 implements pt {
    public static final String DESCRIPTOR = "com.google.android.gms.internal.ads.pt";

    public nt(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
