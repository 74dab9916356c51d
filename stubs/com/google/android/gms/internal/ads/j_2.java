// Stand-in for an internal class of the Google Mobile Ads SDK: e(Context)
// makes sure the SDK is started before an ad call, g(Context, String) writes an SDK debug line.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;

public final class j_2 {
    private j_2() {
    }

    public static void e(Context context) {
        if (!MobileAds.isInitialized()) {
            MobileAds.initialize(context, null);
        }
    }

    public static void g(Context context, String message) {
        Log.d("Ads", context.getPackageName() + ": " + message);
    }
}
