/*
 * Shows a freshly loaded medium native ad. It decides from AdsHelper.nativeIndex whether the
 * loader keeps the ad, then inflates the top or regular medium layout in place of whatever the
 * container held. It attaches an AdHelper paid-event listener and has the loader bind the ad with
 * the flag false. Finally it tells the callback, which must be a NativeAdCallback, that the ad
 * loaded.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import logging.Logger;
import app.settings.AdHelper;

public final class NativeMediumLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdMobHelper loader;
    public final String adId;
    public final boolean topLayout;
    public final Activity activity;
    public final FrameLayout container;
    public final AdLoadCallback callback;

    public NativeMediumLoadedListener(AdMobHelper loader,
                                      String adId,
                                      boolean topLayout,
                                      Activity activity,
                                      FrameLayout container,
                                      AdLoadCallback callback) {
        this.loader = loader;
        this.adId = adId;
        this.topLayout = topLayout;
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Below 1 the loader's reference is cleared and the count fixed at -1, for example when it
        // is 0 after earlier failures. At 1 or more, for example 2, the ad is kept. The ad is
        // displayed in both cases.
        if (AdsHelper.nativeIndex < 1) {
            loader.nativeAd = null;
            AdsHelper.nativeIndex = -1;
        } else {
            loader.nativeAd = nativeAd;
        }

        Logger.log("loadNative_SmallAds idNative onNativeAdLoaded: " + adId);

        NativeAdView nativeAdView;
        if (topLayout) {
            // topLayout only picks which of the two medium layouts is inflated; the rest of the
            // flow is the same.
            nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium_top, null);
        } else {
            nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium, null);
        }
        // Clearing first means a newly loaded ad replaces the previous one instead of stacking
        // beside it.
        container.removeAllViews();
        container.addView(nativeAdView);

        // The paid-event listener is attached before the ad is bound to its view and before the
        // callback runs.
        nativeAd.setOnPaidEventListener(new AdHelper(4, this, nativeAd));
        loader.pushAdsNativeToView(nativeAd, nativeAdView, false);
        ((NativeAdCallback) callback).onAdLoaded();
    }
}
