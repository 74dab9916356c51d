/*
 * Loads Google Mobile Ads banner and native ads into containers supplied by the caller, and fills
 * native ad layouts with the loaded assets. The banner loader always shows a shimmer placeholder
 * first. The native loaders return early when AppPrefs reports ads removed or blocked. Otherwise
 * they either reuse the cached ad or show a shimmer and request a new one. Every fresh request
 * resolves its ad unit id from the static index and id arrays in AdsHelper, and hands the outcome
 * to listener objects that receive this helper, the activity and the container.
 * pushAdsNativeToView is the shared binding step used by the reuse branches.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.settings.AdHelper;
import logging.Logger;
import app.ads.AppPrefs;

public final class AdMobHelper {
    /**
     * Cached ad shown again by the reuse branches of the native loaders, which also require
     * AdsHelper.nativeIndex above zero. None of this class's methods assign it.
     */
    public NativeAd nativeAd;
    public AdsConfig config;
    /**
     * Shared instance, created lazily by getInstance.
     */
    public static AdMobHelper instance;

    /**
     * Returns the shared helper, building it on the first call and returning the same object
     * afterward.
     */
    public static AdMobHelper getInstance() {
        if (instance == null) instance = new AdMobHelper();
        return instance;
    }

    /**
     * Creates a banner AdView, attaches it to container and starts the load; a BannerAdListener
     * given the same views and callback handles the outcome. Any exception during setup is logged
     * and passed to callback.refreshOfferWall as text starting with "E: ", for example an index
     * past the end of AdsHelper.bannerIds.
     */
    public final void loadBannerAd(Activity activity, AdSize adSize, RelativeLayout flBannerAdView, FrameLayout container, ShimmerFrameLayout shimmerFrameLayout, AdHelper callback) {
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();

        try {
            // An unset index falls back to the fourth ad unit id
            if (AdsHelper.bannerIndex < 0) {
                AdsHelper.bannerIndex = 3;
            }
            // The fallback index is written back to the static AdsHelper.bannerIndex, so it
            // persists for later banner loads.
            String adId = AdsHelper.bannerIds[AdsHelper.bannerIndex];
            Logger.log("Banner admob id: " + adId + " , " + AdsHelper.bannerIndex);

            AdView adView = new AdView(activity);
            adView.setAdUnitId(adId);
            adView.setAdSize(adSize);
            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            // The view is added to the container before loadAd, so it is already in the hierarchy
            // when the listener fires.
            container.addView(adView);
            adView.setAdListener(new BannerAdListener(this, activity, adView, adSize, flBannerAdView, container, shimmerFrameLayout, callback));

            String prefsName = AppPrefs.prefsName;

            // The flag is read from the private preferences file named by AppPrefs.prefsName. A
            // missing key counts as true, so banners are requested collapsible by default.
            SharedPreferences sharedPreferences = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            int value = AdConstants.configVersion;
            Logger.log("Banner admob load with collapsible : " + sharedPreferences.getBoolean("admobCollapsible", true));
            if (activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean("admobCollapsible", true)) {
                Bundle extras = new Bundle();
                // The "collapsible" extra with value "bottom", passed to the AdMob adapter,
                // requests a collapsible banner anchored at the bottom edge.
                extras.putString("collapsible", "bottom");
                AdRequest request1 = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
                adView.loadAd(request1);
            } else {
                adView.loadAd(new AdRequest.Builder().build());
            }

        } catch (Exception e) {
            Logger.log("Banner admob load error: " + e);
            Logger.log("Error: " + e.getMessage());
            callback.refreshOfferWall("E: " + e);
        }
    }

    /**
     * Shows a small native ad using the layout resourceId, with the shimmer layout shimmerRes as a
     * placeholder during the load. callback may be null. When it is set, it is cast to
     * NativeAdCallback and told of an immediate success or failure; a fresh load reports through
     * the listener objects instead.
     */
    public final void loadNativeSmallAds(Activity activity, FrameLayout adContainer, int resourceId, int shimmerRes, AdLoadCallback callback) {
        // With ads removed or blocked nothing is requested: the container is hidden and failure is
        // reported at once.
        if (AppPrefs.isAdsRemoved(activity) || AppPrefs.isAdsBlocked(activity)) {
            adContainer.setVisibility(View.GONE);

            if (callback != null) ((NativeAdCallback) callback).onAdFailedToLoad();
            return;
        }

        // Reuse the cached native ad when reloading is enabled
        if (AppPrefs.getReloadNativeAds(activity) && AdsHelper.nativeIndex > 0 && nativeAd != null) {
            Logger.log("loadNative_SmallAds idNative  nativeAd OK: " + AdsHelper.nativeIndex);
            // Reuse branch: taken only when native reloading is enabled, the stored index is 1 or
            // more and a cached ad exists, so index 0 always triggers a new request. The ad is
            // bound without media content, since isBigAds is false.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(resourceId, null);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            pushAdsNativeToView(nativeAd, adView, false);
            if (callback != null) ((NativeAdCallback) callback).onAdLoaded();

        } else {
            adContainer.removeAllViews();
            // The placeholder replaces the old contents, and the container is made visible again
            // in case a removed or blocked check hid it earlier.
            ShimmerFrameLayout shimmerFr = (ShimmerFrameLayout) LayoutInflater.from(activity).inflate(shimmerRes, null);

            adContainer.addView(shimmerFr);
            adContainer.setVisibility(View.VISIBLE);

            shimmerFr.setVisibility(View.VISIBLE);
            shimmerFr.startShimmer();

            // As with banners, a negative index falls back to 3, and that value is kept in
            // AdsHelper.nativeIndex for later native loads.
            if (AdsHelper.nativeIndex < 0) {
                AdsHelper.nativeIndex = 3;
            }

            // An index at or past the end of nativeIds yields an empty unit id instead of
            // throwing. For example, with two ids and index -1, the index becomes 3, the test 3 <
            // 2 fails, and the loader is built with "".
            String idIds = AdsHelper.nativeIndex < AdsHelper.nativeIds.length ? AdsHelper.nativeIds[AdsHelper.nativeIndex] : "";
            Logger.log("loadNative_SmallAds idNative: " + idIds + "Id: " + AdsHelper.nativeIndex);

            // Both listeners receive this helper and the container; the failure listener also gets
            // shimmerRes and the shimmer view. Video assets start muted.
            AdLoader adLoader = new AdLoader.Builder(activity, idIds)
                    .forNativeAd(new NativeSmallLoadedListener(this, idIds, activity, resourceId, adContainer, callback))
                    .withAdListener(new NativeSmallFailListener(this, activity, idIds, adContainer, resourceId, shimmerRes, callback, shimmerFr))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Big native variant: topOffer selects the _top layout, and the reused ad is bound with its
     * media content. callback must be non-null here, because every path casts and calls it without
     * a check.
     */
    public final void loadNativeBigAds(Activity activity, boolean topOffer, FrameLayout adContainer, AdLoadCallback callback) {
        if (AppPrefs.isAdsRemoved(activity) || AppPrefs.isAdsBlocked(activity)) {
            adContainer.setVisibility(View.GONE);
            ((NativeAdCallback) callback).onAdFailedToLoad();
            return;
        }

        NativeAdView adView;
        Logger.log("loadNative_BigAds AppPreferences.getReloadNativeAds(activity) = " + AppPrefs.getReloadNativeAds(activity));

        if (AppPrefs.getReloadNativeAds(activity) && AdsHelper.nativeIndex > 0 && nativeAd != null) {
            Logger.log("loadNative_BigAds AppPreferences.getReloadNativeAds(activity) Reload");
            Logger.log("loadNative_BigAds idNative  nativeAd OK: " + AdsHelper.nativeIndex);
            if (topOffer) {
                adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max_top, null);
            } else {
                adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_max, null);
            }
            adContainer.removeAllViews();
            adContainer.addView(adView);
            pushAdsNativeToView(nativeAd, adView, true);
            ((NativeAdCallback) callback).onAdLoaded();
        } else {
            adContainer.removeAllViews();
            // Uses the big shimmer layout; the id resolution below matches the small loader.
            ShimmerFrameLayout shimmerFr = (ShimmerFrameLayout) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_shimer_big, null);
            adContainer.addView(shimmerFr);
            adContainer.setVisibility(View.VISIBLE);

            shimmerFr.setVisibility(View.VISIBLE);
            shimmerFr.startShimmer();

            if (AdsHelper.nativeIndex < 0) {
                AdsHelper.nativeIndex = 3;
            }

            String idIds = AdsHelper.nativeIndex < AdsHelper.nativeIds.length ? AdsHelper.nativeIds[AdsHelper.nativeIndex] : "";
            Logger.log("loadNativeBigAds idNative: " + idIds + "id: " + AdsHelper.nativeIndex);

            // Failure goes to NativeFallbackListener with a trailing argument of 1; the medium
            // loader passes 0 to the same class.
            AdLoader adLoader = new AdLoader.Builder(activity, idIds)
                    .forNativeAd(new NativeMaxLoadedListener(this, idIds, topOffer, activity, adContainer, callback))
                    .withAdListener(new NativeFallbackListener(this, activity, idIds, topOffer, adContainer, callback, shimmerFr, 1))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Medium native variant: same flow as the big loader with the medium layouts, and the reused
     * ad is bound without media. callback is null-checked only on the removed or blocked path.
     */
    public final void loadNativeMediumAds(Activity activity, boolean topOffer, FrameLayout adContainer, AdLoadCallback callback) {
        if (AppPrefs.isAdsRemoved(activity) || AppPrefs.isAdsBlocked(activity)) {
            adContainer.setVisibility(View.GONE);

            if (callback != null) ((NativeAdCallback) callback).onAdFailedToLoad();
            return;
        }

        NativeAdView adView;
        if (AppPrefs.getReloadNativeAds(activity) && AdsHelper.nativeIndex > 0 && nativeAd != null) {
            Logger.log("loadNative_SmallAds idNative  nativeAd OK: " + AdsHelper.nativeIndex);
            if (topOffer) {
                adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium_top, null);
            } else {
                adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_medium, null);
            }
            adContainer.removeAllViews();
            adContainer.addView(adView);
            pushAdsNativeToView(nativeAd, adView, false);
            ((NativeAdCallback) callback).onAdLoaded();
        } else {
            adContainer.removeAllViews();
            ShimmerFrameLayout shimmerFr = (ShimmerFrameLayout) LayoutInflater.from(activity).inflate(R.layout.admob_sdk_ads_native_shimer_medium, null);
            adContainer.addView(shimmerFr);
            adContainer.setVisibility(View.VISIBLE);

            shimmerFr.setVisibility(View.VISIBLE);
            shimmerFr.startShimmer();

            if (AdsHelper.nativeIndex < 0) {
                AdsHelper.nativeIndex = 3;
            }

            String idIds = AdsHelper.nativeIndex < AdsHelper.nativeIds.length ? AdsHelper.nativeIds[AdsHelper.nativeIndex] : "";
            Logger.log("loadNative_SmallAds idNative: " + idIds + "Id: " + AdsHelper.nativeIndex);

            // Fresh loads report success to NativeMediumLoadedListener and failure to
            // NativeFallbackListener with 0.
            AdLoader adLoader = new AdLoader.Builder(activity, idIds)
                    .forNativeAd(new NativeMediumLoadedListener(this, idIds, topOffer, activity, adContainer, callback))
                    .withAdListener(new NativeFallbackListener(this, activity, idIds, topOffer, adContainer, callback, shimmerFr, 0))
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                            .build())
                    .build();

            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Binds a loaded native ad to a NativeAdView whose layout uses the ad_* ids. It registers the
     * asset views, then fills each optional asset in its own try: the view is hidden first and
     * shown only when the ad supplies a value, so a missing or mistyped view only logs. The
     * headline is set outside those blocks, so a failure there jumps to the outer catch and
     * setNativeAd is skipped.
     */
    public static void pushAdsNativeToView(NativeAd nativeAd, NativeAdView nativeAdView, boolean isBigAds) {
        try {
            Logger.log("loadNativeBigAds -> pushAdsNativeToView call");
            // findViewById returns null for ids the layout lacks, which leaves that getter
            // returning null; the blocks below either check for this or catch the failure.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));

            // Media content is bound only for big native ads
            if (!isBigAds) {
                Logger.log("loadNativeBigAds -> NOT LOAD MEDIAVIEW WHEN ADS TYPE SMALL ADS ");
            } else {
                try {
                    // Media is set only when both the view and the ad's media content exist; each
                    // missing piece is logged instead.
                    if (nativeAdView.getMediaView() != null) {
                        if (nativeAd.getMediaContent() != null) {
                            Logger.log("loadNativeBigAds -> setMediaContent Call");
                            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());
                        } else {
                            Logger.log("loadNativeBigAds -> getMediaContent Null");
                        }
                    } else {
                        Logger.log("loadNativeBigAds -> getMediaView Null");
                    }
                } catch (Exception e) {
                    Logger.log("Error: " + e.getMessage());
                    Logger.log("loadNativeBigAds -> getBodyView error: " + e);
                }
            }

            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

            try {
                // Hide first, then show only if the ad has a body; the advertiser, call-to-action,
                // icon, price, store and rating blocks follow the same pattern.
                nativeAdView.getBodyView().setVisibility(View.GONE);
                if (nativeAd.getBody() != null) {
                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                }
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                Logger.log("loadNativeBigAds -> getBodyView error: " + e);
            }

            try {
                nativeAdView.getAdvertiserView().setVisibility(View.GONE);
                if (nativeAd.getAdvertiser() != null) {
                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                }
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                Logger.log("loadNativeBigAds -> getAdvertiserView error: " + e);
            }

            try {

                // The view is cast to AppCompatButton, so an ad_call_to_action of another type
                // makes this block log a ClassCastException.
                nativeAdView.getCallToActionView().setVisibility(View.GONE);
                if (nativeAd.getCallToAction() != null) {
                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((AppCompatButton) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                Logger.log("loadNativeBigAds -> getCallToActionView error: " + e);
            }

            try {
                nativeAdView.getIconView().setVisibility(View.GONE);
                if (nativeAd.getIcon() != null) {
                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                }
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                Logger.log("loadNativeBigAds -> getIconView error: " + e);
            }

            try {
                nativeAdView.getPriceView().setVisibility(View.GONE);
                if (nativeAd.getPrice() != null) {
                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                }
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                Logger.log("loadNativeBigAds -> getPriceView error: " + e);
            }

            try {
                nativeAdView.getStoreView().setVisibility(View.GONE);
                if (nativeAd.getStore() != null) {
                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                }
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                Logger.log("loadNativeBigAds -> getStoreView error: " + e);
            }

            try {
                // The Double rating is narrowed to float for the RatingBar, so 4.5 stays 4.5.
                nativeAdView.getStarRatingView().setVisibility(View.GONE);
                if ((nativeAd.getStarRating()) != null) {
                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                    ((RatingBar) nativeAdView.getStarRatingView()).setRating((float) nativeAd.getStarRating().doubleValue());
                }
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                Logger.log("loadNativeBigAds -> StarRating error: " + e);
            }

            // Attached last, after all asset views are registered and filled, so the SDK ties
            // impressions and clicks to the bound views.
            nativeAdView.setNativeAd(nativeAd);
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
            Logger.log("loadNativeBigAds -> pushAdsNativeToView error: " + e);
        }
    }
}
