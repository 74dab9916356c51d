/*
 * Receives the result of one app-open ad request. On success it stores the ad and its load time in
 * the manager, records the id index that loaded, and attaches a paid-event listener. On failure it
 * retries with the next lower id index until none remain.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.settings.AdHelper;
import logging.Logger;

public final class AppOpenHolder extends AppOpenAd.AppOpenAdLoadCallback {

   public final AppOpenAdManager manager;
   public final Context context;

   public AppOpenHolder(AppOpenAdManager manager, Context context){
      super();
      this.manager = manager;
      this.context = context;
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      // Handle the error.
      manager.isLoadingAd = false;
      // isLoadingAd is cleared just before this test, because otherwise loadAd would return at
      // once; at a count of 0 the decrement gives -1, so no retry happens and openAdIndex becomes
      // -2.
      if (--AdsHelper.openAdRetryCount >= 0) {
         manager.loadAd(context);
      }else{
         Log.e("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
         AdsHelper.openAdIndex = -2;
         Logger.log("AppOpenAdManagerAdsV3  onAdLoaded -> indexLoadedOpenAds:  " + ("") + AdsHelper.openAdIndex+"");
      }
   }

   @Override
   public void onAdLoaded(AppOpenAd ad) {

      // openAdRetryCount still holds the index of the id that just loaded, so that index is
      // recorded as openAdIndex.
      AdsHelper.openAdIndex = AdsHelper.openAdRetryCount;
      Logger.log("AppOpenAdManagerAdsV3  onAdLoaded -> indexLoadedOpenAds:  " + ("") + AdsHelper.openAdIndex+"");
      manager.appOpenAd = ad;
      manager.isLoadingAd = false;
      manager.loadTime = (new Date()).getTime();
      Log.e("AppOpenAdManager", "onAdLoaded.");
      ad.setOnPaidEventListener(new AdHelper(7, this, ad));
   }
}
