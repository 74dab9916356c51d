/*
 * Shows a freshly loaded small native ad in a layout chosen by the caller. It decides from
 * AdsHelper.nativeIndex whether the loader keeps the ad, then inflates layoutRes and makes it the
 * container's only child. It binds the ad through the loader and, if a callback is given, reports
 * the load.
 */
package ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import logging.Logger;
import app.settings.AdHelper;

public final class NativeSmallLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final AdMobHelper loader;
    public final String adId;
    public final Activity activity;
    public final FrameLayout container;
    /**
     * Its root view must be a NativeAdView, because the inflated view is cast to one.
     */
    public final int layoutRes;
    public final AdLoadCallback callback;

    public NativeSmallLoadedListener(AdMobHelper loader,
                                     String adId,
                                     Activity activity,
                                     int layoutRes,
                                     FrameLayout container,
                                     AdLoadCallback callback) {
        this.loader = loader;
        this.adId = adId;
        this.activity = activity;
        this.layoutRes = layoutRes;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Below 1 the loader's reference is cleared and the count set to -1; for example, 2 keeps
        // the ad and 0 drops it. The ad is displayed either way.
        if (AdsHelper.nativeIndex < 1) {
            loader.nativeAd = null;
            AdsHelper.nativeIndex = -1;
        } else {
            loader.nativeAd = nativeAd;
        }

        Logger.log("loadNative_SmallAds idNative onNativeAdLoaded: " + adId);

        // Inflated without a parent so it can be added to the container just after the container
        // is emptied.
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(activity).inflate(layoutRes, null);
        // Removing old children first means a reload replaces an earlier ad instead of stacking
        // under it.
        container.removeAllViews();
        container.addView(nativeAdView);

        // The ad gets its paid-event listener before it is bound to the view. The callback, when
        // given, must be a NativeAdCallback.
        nativeAd.setOnPaidEventListener(new AdHelper(3, this, nativeAd));
        loader.pushAdsNativeToView(nativeAd, nativeAdView, false);
        if (callback != null) ((NativeAdCallback) callback).onAdLoaded();
    }
}
