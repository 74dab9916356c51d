/*
 * A one-shot Runnable that logs, attaches an InterstitialContentCallback to the ad and shows the
 * ad on the held activity. Outcomes then arrive through that callback, not through run.
 */
package tasks;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.AdMobHelper;
import ads.ChoiceListener;
import ads.InterstitialContentCallback;
import logging.Logger;

/**
 * Posted once the loading dialog is up: shows the splash interstitial, whose full-screen events
 * reach the callback (the loading dialog is hidden there).
 */
public final class DelayedShowTask implements Runnable {
    public final AdMobHelper helper;
    public final Activity activity;
    public final InterstitialAd ad;
    public final ChoiceListener callback;
    public final int kind;

    public DelayedShowTask(AdMobHelper helper, Activity activity, InterstitialAd ad, ChoiceListener callback, int kind) {
        this.helper = helper;
        this.activity = activity;
        this.ad = ad;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger.log("DelayedShowTask -> show splash interstitial, kind " + kind);
        // Attached before show() so that no full-screen event of this showing is missed.
        ad.setFullScreenContentCallback(new InterstitialContentCallback(activity, ad, callback, 0));
        ad.show(activity);
    }
}
