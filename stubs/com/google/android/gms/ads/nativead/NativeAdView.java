// Stand-in for the Google Mobile Ads SDK native ad view: the layout root that registers the
// views its ad's assets are bound into.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View advertiserView;
    private View bodyView;
    private View iconView;
    private View callToActionView;
    private View priceView;
    private View storeView;
    private View starRatingView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    /**
     * The shown class has no setters for the price, store or star rating views, so these three
     * getters always return null, while the SDK's NativeAdView has setPriceView, setStoreView and
     * setStarRatingView.
     */
    public View getPriceView() {
        return priceView;
    }

    public View getStoreView() {
        return storeView;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    /** A tap on the ad, its call to action included, reports a click to the listener it was loaded with. */
    public void setNativeAd(NativeAd nativeAd) {
        OnClickListener click = view -> nativeAd.click();
        setOnClickListener(click);
        if (callToActionView != null) {
            callToActionView.setOnClickListener(click);
        }
    }
}
