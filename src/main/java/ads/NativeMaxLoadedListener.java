/*
 * Shows a freshly loaded big native ad. It decides from AdsHelper.nativeIndex whether the loader
 * keeps a reference to the ad, then inflates the top or regular big layout and makes it the
 * container's only child. It then has the loader bind the ad with the flag true and tells the
 * callback the ad loaded.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import logging.Logger;

public final class NativeMaxLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdMobHelper loader;
    public final String adId;
    public final boolean topLayout;
    public final Activity activity;
    public final FrameLayout container;
    public final AdLoadCallback callback;

    public NativeMaxLoadedListener(AdMobHelper loader,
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
        // Below 1 the loader drops its reference and the count is pinned at -1, yet the ad is
        // still shown below. For example, at 3 the ad is kept, and at 0 it is not kept and the
        // count becomes -1.
        if (AdsHelper.nativeIndex < 1) {
            loader.nativeAd = null;
            AdsHelper.nativeIndex = -1;
        } else {
            loader.nativeAd = nativeAd;
        }

        Logger.log("loadNativeBigAdsi dNative  onNativeAdLoaded: " + adId);

        NativeAdView nativeAdView;
        if (topLayout) {
            // Inflated with no parent so the container can take it as its only child after
            // removeAllViews.
            nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max_top, null);
        } else {
            nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max, null);
        }
        container.removeAllViews();
        container.addView(nativeAdView);

        // Binding happens after the view is attached to the container. The callback, cast without
        // a null check, must be a NativeAdCallback.
        loader.pushAdsNativeToView(nativeAd, nativeAdView, true);
        ((NativeAdCallback) callback).onAdLoaded();
    }
}
