/*
 * Listens to one AdMob banner and drives what happens after it loads or fails. A click reports the
 * banner's ad unit id to AdClickTracker. A load failure spends one attempt from the static
 * AdsHelper.bannerIndex, then either asks the loader for a new banner with the same views or hides
 * every banner view and calls the callback's refreshOfferWall. A load success restores the count
 * to 3, swaps the shimmer for the ad container and attaches a paid-event listener. Because the
 * counter is static, all banners draw on one shared retry count.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import tracking.AdClickTracker;
import app.settings.AdHelper;
import logging.Logger;
import tracking.AdsInitializer;

/**
 * Drives a banner's load lifecycle. It retries on failure while AdsHelper.bannerIndex allows
 * and reveals the ad container on success.
 */
public final class BannerAdListener extends AdListener {

    /**
     * Used only to start a replacement load; the other fields are handed back to it unchanged.
     */
    public final AdMobHelper loader;
    public final Activity activity;
    public final AdView bannerView;

    public final AdSize adSize;
    public final RelativeLayout bannerContainer;
    public final FrameLayout adContainer;
    public final ShimmerFrameLayout shimmer;
    public final AdHelper callback;

    public BannerAdListener(
            AdMobHelper loader,
            Activity activity,
            AdView bannerView,
            AdSize adSize,
            RelativeLayout bannerContainer,
            FrameLayout adContainer,
            ShimmerFrameLayout shimmer,
            AdHelper callback
    ) {
        this.loader = loader;
        this.activity = activity;
        this.bannerView = bannerView;
        this.adSize = adSize;
        this.bannerContainer = bannerContainer;
        this.adContainer = adContainer;
        this.shimmer = shimmer;
        this.callback = callback;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // The ad unit id is read from the view at click time, so it is whatever unit the banner
        // was loaded with.
        String adId = bannerView.getAdUnitId();
        AdClickTracker.track(activity, adId);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);

        // The decrement comes before the test. After a success has reset the count to 3, failures
        // retry at 2, 1 and 0, and the fourth failure in a row, at -1, gives up.
        AdsHelper.bannerIndex--;
        String msg = "Banner loadAdError: " + loadAdError.getMessage() + " number_BannerAd: " + AdsHelper.bannerIndex;
        Logger.log(msg);

        // retry while attempts remain, otherwise hide the banner
        if (AdsHelper.bannerIndex >= 0) {
            loader.loadBannerAd(activity, adSize, bannerContainer, adContainer, shimmer, callback);
        } else {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            bannerContainer.setVisibility(View.GONE);
            Logger.log("Banner loadAdError: onFailedToLoad Call");
            callback.refreshOfferWall("Admob banner fail");
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        Logger.log("Banner Loaded");
        // Restoring the count here means a later failure starts a fresh run of retries instead of
        // continuing a spent one.
        AdsHelper.bannerIndex = 3;

        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        // Only the ad container is revealed; bannerContainer is left alone here and is changed
        // only on the final failure.
        adContainer.setVisibility(View.VISIBLE);

        AdsInitializer paidEventListener = new AdsInitializer(12, this);
        // The listener is attached on every successful load, replacing any set on this view
        // before.
        bannerView.setOnPaidEventListener(paidEventListener);
    }
}
