/*
 * Handles clicks and load failures for medium and big native ads. A click reports adId to
 * AdClickTracker. A failure logs the SDK message and spends one attempt from
 * AdsHelper.nativeIndex. While the count is 0 or more, it asks the loader to load the same format
 * again into the same container. Otherwise it hides the container and shimmer and reports the
 * failure through the callback.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import tracking.AdClickTracker;
import logging.Logger;

public final class NativeFallbackListener extends AdListener {

    // 0: medium native ad, anything else: big native ad
    public final int type;

    /**
     * Used only to start a replacement load of the same format.
     */
    public final AdMobHelper loader;
    public final Activity activity;
    public final String adId;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmer;

    /**
     * Not read here except to pass it back unchanged, with activity, container and callback, to
     * each retry.
     */
    public final boolean topLayout;
    /**
     * Must be a NativeAdCallback, since both failure branches cast it without a null check once
     * retries are spent.
     */
    public final AdLoadCallback callback;

    public NativeFallbackListener(
            AdMobHelper loader,
            Activity activity,
            String adId,
            boolean topLayout,
            FrameLayout container,
            AdLoadCallback callback,
            ShimmerFrameLayout shimmer,
            int type
    ) {
        this.type = type;
        this.loader = loader;
        this.activity = activity;
        this.adId = adId;
        this.topLayout = topLayout;
        this.container = container;
        this.callback = callback;
        this.shimmer = shimmer;
    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 0: {
                super.onAdClicked();
                AdClickTracker.track(activity, adId);
                break;
            }
            default: {
                super.onAdClicked();
                AdClickTracker.track(activity, adId);
                break;
            }
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Both branches spend the same static AdsHelper.nativeIndex used for small native ads,
        // so attempts used by one format reduce those left for the others.
        switch (type) {
            case 0: {
                super.onAdFailedToLoad(loadAdError);
                String msg = "loadNative_SmallAds loadAdError: " + loadAdError.getMessage();
                Logger.log(msg);

                // For example, with nativeIndex at 1 a failure leaves 0 and retries; the next
                // failure leaves -1 and gives up.
                AdsHelper.nativeIndex--;
                if (AdsHelper.nativeIndex >= 0) {
                    loader.loadNativeMediumAds(activity, topLayout, container, callback);
                } else {
                    // Medium ads hide the container and shimmer before the callback hears of the
                    // failure.
                    container.setVisibility(View.GONE);
                    shimmer.setVisibility(View.GONE);
                    shimmer.stopShimmer();
                    ((NativeAdCallback) callback).onAdFailedToLoad();
                }
                break;
            }
            default: {
                super.onAdFailedToLoad(loadAdError);
                String msg = "loadNativeBigAds loadAdError: " + loadAdError.getMessage();
                Logger.log(msg);

                AdsHelper.nativeIndex--;
                if (AdsHelper.nativeIndex >= 0) {
                    loader.loadNativeBigAds(activity, topLayout, container, callback);
                } else {
                    ((NativeAdCallback) callback).onAdFailedToLoad();
                    // Big ads give up with the callback told first, then the container and
                    // shimmer hidden.
                    container.setVisibility(View.GONE);
                    shimmer.setVisibility(View.GONE);
                    shimmer.stopShimmer();
                }
                break;
            }
        }
    }
}
