// Stand-in for the Google Mobile Ads SDK native ad: a plain ad holding the texts a test filled
// the stand-in with. It carries no icon, media, price, store or rating; a tap on its view reports a
// click to the listener it was loaded with.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String advertiser;
    private final String callToAction;
    private final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public NativeAd(String headline, String body, String advertiser, String callToAction, AdListener adListener) {
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
        this.callToAction = callToAction;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    /**
     * Always names the AdMob adapter, where the SDK reports the adapter that actually served the
     * ad.
     */
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** Reports the ad's paid event to its listener, when one is set. */
    public void paid(AdValue value) {
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(value);
        }
    }

    /** Reports a tap on the ad to the listener that it was loaded with, when one is set. */
    void click() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
