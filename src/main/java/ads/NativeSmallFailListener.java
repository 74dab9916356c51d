package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import tracking.AdClickTracker;
import logging.Logger;

/**
 * Handles load failures of a small native ad by retrying through the loader with the same
 * arguments until AdsHelper.nativeIndex runs out.
 */
public final class NativeSmallFailListener extends AdListener {

    public final AdMobHelper loader;
    public final Activity activity;
    public final String adId;
    public final FrameLayout container;
    public final ShimmerFrameLayout shimmer;

    public final int layoutRes;
    public final int adStyle;
    public final AdLoadCallback callback;

    public NativeSmallFailListener(AdMobHelper loader,
                                   Activity activity,
                                   String adId,
                                   FrameLayout container,
                                   int layoutRes,
                                   int adStyle,
                                   AdLoadCallback callback,
                                   ShimmerFrameLayout shimmer) {
        this.loader = loader;
        this.activity = activity;
        this.adId = adId;
        this.container = container;
        this.layoutRes = layoutRes;
        this.adStyle = adStyle;
        this.callback = callback;
        this.shimmer = shimmer;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdClickTracker.track(activity, adId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        String msg = "loadNative_SmallAds loadAdError: " + loadAdError.getMessage();
        Logger.log(msg);

        // Each failure uses one attempt. From 3, failures leave 2, 1 and 0 and each retries. The
        // fourth leaves -1 and ends the retries.
        AdsHelper.nativeIndex--;

        // retry while attempts remain, otherwise hide the ad slot
        if (AdsHelper.nativeIndex >= 0) {
            loader.loadNativeSmallAds(activity, container, layoutRes, adStyle, callback);
        } else {
            // Only after the slot and shimmer are hidden is the callback, when given, told of the
            // failure. It must be a NativeAdCallback because it is cast here.
            container.setVisibility(View.GONE);
            shimmer.setVisibility(View.GONE);
            shimmer.stopShimmer();
            if (callback != null) ((NativeAdCallback) callback).onAdFailedToLoad();
        }
    }
}
