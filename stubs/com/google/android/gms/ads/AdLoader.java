// Stand-in for the Google Mobile Ads SDK native ad loader. A load is answered on the main looper
// with "no fill" unless a test filled the stand-in (see MobileAds.fill), in which case the
// native listener receives a plain ad with the filled texts and then its paid event fires.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * The request is ignored here, as are the builder's context, unit id and native options; the
     * SDK uses all of them for the load.
     */
    public void loadAd(AdRequest request) {
        final String[] texts = MobileAds.fillTexts();
        final long valueMicros = MobileAds.fillValueMicros();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (texts == null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(MobileAds.noFillError());
                    }
                    return;
                }
                NativeAd ad = new NativeAd(texts[0], texts[1], texts[2], texts[3], adListener);
                if (nativeListener != null) {
                    nativeListener.onNativeAdLoaded(ad);
                }
                // The impression is reported as soon as the ad loads, before any view shows it,
                // unlike the SDK, which reports it when the ad is displayed.
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                ad.paid(new AdValue(valueMicros, "USD"));
            }
        });
    }

    public static final class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
