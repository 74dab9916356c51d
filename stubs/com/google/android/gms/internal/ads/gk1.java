// Stand-in for the Google Mobile Ads SDK's internal device check (not served): tells whether the
// app runs on an emulator, from the build properties an emulator sets.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class gk1 {

    public static boolean y() {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.PRODUCT.startsWith("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}
