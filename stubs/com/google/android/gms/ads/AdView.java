// Stand-in for the Google Mobile Ads SDK banner view. A load is answered on the main looper with
// "no fill" unless a test filled the stand-in (see MobileAds.fill); a filled banner shows its
// headline as plain text, then reports loaded, impression and its paid event; a tap on it, its click.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /**
     * Always gives a response naming the AdMob adapter, even before any load, unlike the SDK,
     * which gives null until an ad has loaded.
     */
    public ResponseInfo getResponseInfo() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    /**
     * Nothing checks that the ad size and unit id are set, unlike the SDK, which throws
     * IllegalStateException when either is missing.
     */
    public void loadAd(AdRequest request) {
        final String[] texts = MobileAds.fillTexts();
        final long valueMicros = MobileAds.fillValueMicros();
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (texts == null) {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(MobileAds.noFillError());
                    }
                    return;
                }
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText(texts[0]);
                addView(text);
                // A tap on the banner reports a click to the listener it was loaded with.
                setOnClickListener(view -> {
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                });
                if (adListener != null) {
                    adListener.onAdLoaded();
                    adListener.onAdImpression();
                }
                if (onPaidEventListener != null) {
                    onPaidEventListener.onPaidEvent(new AdValue(valueMicros, "USD"));
                }
            }
        });
    }
}
