// Stand-in for what the Google Mobile Ads SDK's full-screen ads (interstitial, app open) share:
// the unit id, the callbacks, and show(), which plays a filled ad through on the main looper
// (showed, impression, paid event, dismissed), since no real ad screen exists here.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private final String adUnitId;
    private final long valueMicros;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId, long valueMicros) {
        this.adUnitId = adUnitId;
        this.valueMicros = valueMicros;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Always names the AdMob adapter, whichever ad this is, where the SDK reports the adapter that
     * actually served it.
     */
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void show(final Activity activity) {
        final boolean again = shown;
        shown = true;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                FullScreenContentCallback callback = fullScreenContentCallback;
                if (again || activity.isFinishing()) {
                    if (callback != null) {
                        callback.onAdFailedToShowFullScreenContent(new AdError(again ? 1 : 2,
                                again ? "The ad has already been shown." : "The activity is finishing."));
                    }
                    return;
                }
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdImpression();
                }
                if (onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(valueMicros, "USD"));
                }
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    /** Answers a load on the main looper: the filled ad made by make, or "no fill". */
    protected static <T extends FullScreenAd> void answer(final AdLoadCallback<T> callback, final Maker<T> make) {
        final String[] texts = MobileAds.fillTexts();
        final long valueMicros = MobileAds.fillValueMicros();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (texts != null) {
                    callback.onAdLoaded(make.make(valueMicros));
                } else {
                    callback.onAdFailedToLoad(MobileAds.noFillError());
                }
            }
        });
    }

    protected interface Maker<T> {
        T make(long valueMicros);
    }
}
