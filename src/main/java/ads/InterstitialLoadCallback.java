/*
 * Receives the result of an interstitial load. On success it attaches a paid-event listener,
 * records in AdsHelper.interIndex how many retries were left, restores the retry count and stores
 * the ad in AdsHelper.interstitialAd. On failure it starts another load through
 * AdsHelper.loadInterAd until the count is spent.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.AdHelper;
import support.AdsContext;
import logging.Logger;

/**
 * Loads interstitials into AdsHelper, with the retry budget kept in AdsHelper.interLoadIndex.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final AdsContext helper;
    public final Activity activity;

    public InterstitialLoadCallback(AdsContext helper, Activity activity) {
        this.helper = helper;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);

        // The value is logged before the decrement, so it shows the count as it stood for this
        // attempt. Starting at 3, failures retry at 2, 1 and 0; the fourth failure, reaching -1,
        // resets the count and sets interIndex to -2.
        Logger.log("loadInterAdAdmob ->3number_InterAd: " + AdsHelper.interLoadIndex);
        // retry while attempts remain, otherwise reset and mark as not loaded
        if (--AdsHelper.interLoadIndex >= 0) {
            // The retry takes its activity from helper, not from the activity field.
            AdsHelper.loadInterAd((Activity) helper.activity);
        } else {
            AdsHelper.interLoadIndex = 3;
            Logger.log("loadInterAdAdmob ->4number_InterAd: " + AdsHelper.interLoadIndex);
            // -2 lies outside the range 0 to 3 that a success can record when the count starts at
            // 3, so it cannot be mistaken for a loaded ad.
            AdsHelper.interIndex = -2;
            Logger.log("AdsV3 loadInterAdAdmob -> onAdLoaded ->indexLoadedInterAds: " + AdsHelper.interIndex);
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);

        interstitialAd.setOnPaidEventListener(new AdHelper(5, this, interstitialAd));

        // Records the count left at success, for example 3 on a first-try load or 1 after two
        // failures.
        AdsHelper.interIndex = AdsHelper.interLoadIndex;
        Logger.log("AdsV3 loadInterAdAdmob -> onAdLoaded ->indexLoadedInterAds: " + AdsHelper.interIndex);
        AdsHelper.interLoadIndex = 3;
        AdsHelper.interstitialAd = interstitialAd;
    }
}
