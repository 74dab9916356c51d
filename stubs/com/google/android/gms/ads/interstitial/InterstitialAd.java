// Stand-in for the Google Mobile Ads SDK interstitial ad: a load is answered on the main looper
// with "no fill" unless a test filled the stand-in (see MobileAds.fill).
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class InterstitialAd extends FullScreenAd {

    private InterstitialAd(String adUnitId, long valueMicros) {
        super(adUnitId, valueMicros);
    }

    public static void load(Context context, final String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(callback, new Maker<InterstitialAd>() {
            @Override
            public InterstitialAd make(long valueMicros) {
                return new InterstitialAd(adUnitId, valueMicros);
            }
        });
    }
}
