// Stand-in for the Google Mobile Ads SDK full-screen ad load callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded(T ad) {
    }
}
