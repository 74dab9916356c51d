// Stand-in for the Google Mobile Ads SDK entry point (com.google.android.gms.ads.MobileAds).
// No ad network is reached: initialize completes on the main looper, and every load is answered
// with "no fill" unless a test has called fill(...) to serve a plain ad with the given texts
// (and the value its paid event reports).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {

    private static boolean initialized;
    private static String[] fillTexts;
    private static long fillValueMicros;

    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        initialized = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationComplete(new InitializationStatus() {
                    });
                }
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Gives a fixed string, unlike the SDK, where getVersion returns a VersionInfo.
     */
    public static String getVersion() {
        return "stand-in, no ad network";
    }

    /** For tests: serve a plain ad with these texts (headline, body, advertiser, call to action). */
    public static void fill(String headline, String body, String advertiser, String callToAction, long valueMicros) {
        fillTexts = new String[]{headline, body, advertiser, callToAction};
        fillValueMicros = valueMicros;
    }

    /** For tests: back to no fill. */
    public static void noFill() {
        fillTexts = null;
    }

    public static String[] fillTexts() {
        return fillTexts;
    }

    public static long fillValueMicros() {
        return fillValueMicros;
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.");
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

}
