// Stand-in for the Google Mobile Ads SDK app-open ad: a load is answered on the main looper
// with "no fill" unless a test filled the stand-in (see MobileAds.fill).
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public final class AppOpenAd extends FullScreenAd {

    private AppOpenAd(String adUnitId, long valueMicros) {
        super(adUnitId, valueMicros);
    }

    public static void load(Context context, final String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answer(callback, new Maker<AppOpenAd>() {
            @Override
            public AppOpenAd make(long valueMicros) {
                return new AppOpenAd(adUnitId, valueMicros);
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
