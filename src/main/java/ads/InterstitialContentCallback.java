/*
 * Tracks an interstitial's full-screen lifecycle and keeps the static AdsHelper.showingInterAds
 * flag in step with it. The flag is set when the ad shows and cleared when the ad is dismissed or
 * fails to show, and the listener is then told of success or failure. Clicks go to AdClickTracker
 * with the ad's unit id. Click, impression and show are handled alike for both types. The splash
 * and regular types differ in log text, in null-listener handling, in the order of steps on
 * failure, and in extra resets after a regular dismissal.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import tracking.AdClickTracker;
import logging.Logger;

public final class InterstitialContentCallback extends FullScreenContentCallback {

    // 0: splash interstitial, anything else: regular interstitial
    public final int type;

    public final Activity activity;
    /**
     * Read only for its ad unit id when a click is tracked.
     */
    public final InterstitialAd interstitialAd;

    /**
     * May be null for the splash type, whose branches check it before calling; the regular
     * branches call it directly.
     */
    public final ChoiceListener listener;

    public InterstitialContentCallback(
            Activity activity,
            InterstitialAd interstitialAd,
            ChoiceListener listener,
            int type
    ) {
        this.type = type;

        this.activity = activity;
        this.interstitialAd = interstitialAd;
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 0: {
                super.onAdClicked();
                AdClickTracker.track(activity, interstitialAd.getAdUnitId());
                break;
            }
            default: {
                super.onAdClicked();
                AdClickTracker.track(activity, interstitialAd.getAdUnitId());
                break;
            }
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0: {
                super.onAdDismissedFullScreenContent();
                // The flag is cleared before the listener runs, so code reached from onSuccess
                // sees no interstitial on screen.
                AdsHelper.showingInterAds = false;
                Logger.log("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                if (listener != null) listener.onSuccess();
                break;
            }
            default: {
                super.onAdDismissedFullScreenContent();
                AdsHelper.showingInterAds = false;
                Logger.log("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                // A regular dismissal restarts the shown-ads count and restores the interstitial
                // load retry count to 3; a splash dismissal leaves both unchanged.
                AdsHelper.timeShowAdsCount = 0;
                AdsHelper.interLoadIndex = 3;
                listener.onSuccess();
                break;
            }
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Both branches report the failure, passing "adError: " plus the SDK message; the splash
        // branch accepts a null listener, as on dismissal.
        switch (type) {
            case 0: {
                super.onAdFailedToShowFullScreenContent(adError);
                AdsHelper.showingInterAds = false;
                if (listener != null) listener.onFailure("adError: " + adError.getMessage());
                Logger.log("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                break;
            }
            default:  {
                super.onAdFailedToShowFullScreenContent(adError);
                String error = "adError: " + adError.getMessage();
                listener.onFailure(error);
                Logger.log("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = false");
                // Here the flag is cleared only after onFailure returns, so the listener still
                // reads showingInterAds as true; the splash branch clears it first. Neither
                // failure branch resets timeShowAdsCount.
                AdsHelper.showingInterAds = false;
                break;
            }
        }
    }

    @Override
    public void onAdImpression() {
        switch (type) {
            case 0: {
                super.onAdImpression();
                break;
            }
            default: {
                super.onAdImpression();
                break;
            }
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (type) {
            case 0: {
                super.onAdShowedFullScreenContent();
                // Set when the ad takes the screen; in this class only the dismissal and
                // show-failure handlers clear it.
                AdsHelper.showingInterAds = true;
                Logger.log("AdmobInitializeAds lambdaonShowSplash => onAdShowedFullScreenContent AdsHelper.showingInterAds = true");
                break;
            }
            default: {
                super.onAdShowedFullScreenContent();
                AdsHelper.showingInterAds = true;
                Logger.log("AdmobInitializeAds showInterAds => onAdShowedFullScreenContent AdsHelper.showingInterAds = true");
                break;
            }
        }
    }
}
