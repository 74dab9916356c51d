/*
 * Sends an ad's paid events to AdClickTracker.trackPaidEvent. It uses the unit id and mediation
 * adapter name captured when the listener is built, and the owner's activity as context. The kind
 * decides how owner is read.
 */
package tracking;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import ads.AppOpenFullScreenCallback;
import ads.BannerAdListener;

/**
 * Paid-event listener of a banner (kind 12, owner a BannerAdListener) or of a shown app-open ad
 * (kind 13, owner an AppOpenFullScreenCallback).
 */
public final class AdsInitializer implements OnPaidEventListener {
    public final int kind;
    public final Object owner;
    private final String adUnitId;
    private final String adapterClassName;

    public AdsInitializer(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        // Taken now: the app-open manager drops its ad when the ad is dismissed.
        if (kind == 12) {
            BannerAdListener listener = (BannerAdListener) owner;
            adUnitId = listener.bannerView.getAdUnitId();
            adapterClassName = listener.bannerView.getResponseInfo().getMediationAdapterClassName();
        } else {
            // Any kind other than 12 lands here, so an owner that is not an
            // AppOpenFullScreenCallback throws ClassCastException at construction, not at the
            // first paid event.
            AppOpenFullScreenCallback callback = (AppOpenFullScreenCallback) owner;
            adUnitId = callback.manager.appOpenAd.getAdUnitId();
            adapterClassName = callback.manager.appOpenAd.getResponseInfo().getMediationAdapterClassName();
        }
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Only the activity is read from owner at event time; the ids come from the fields.
        if (kind == 12) {
            AdClickTracker.trackPaidEvent(((BannerAdListener) owner).activity, adValue, adUnitId, adapterClassName);
        } else {
            AdClickTracker.trackPaidEvent(((AppOpenFullScreenCallback) owner).activity, adValue, adUnitId, adapterClassName);
        }
    }
}
