/*
 * Manages one app-open ad for the whole process: loadAd requests one ad id at a time,
 * AppOpenHolder stores the result, and showAdIfAvailable displays it through
 * AppOpenFullScreenCallback. The flags isLoadingAd and isShowingAd prevent overlapping loads and
 * shows, and loadTime limits how long a loaded ad may be used. The static
 * AdsHelper.openAdRetryCount picks which appOpenIds entry each request uses. When the process
 * comes to the foreground, onStart shows the ad on the activity that onActivityStarted recorded
 * last.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.ads.AppPrefs;
import listeners.AppOpenListener;
import logging.Logger;

/**
 * Holds at most one app-open ad, tracks the most recently started activity, and shows the ad from
 * the lifecycle hook onStart().
 */
public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

   public AppOpenAd appOpenAd = null;
   public boolean isLoadingAd = false;
   public boolean isShowingAd = false;

   public long loadTime = 0;

   public Activity currentActivity;


   /**
    * Example: an ad loaded 3 hours (10,800,000 ms) ago is still available; from 4 hours on it
    * counts as absent, so loadAd will request a new one.
    */
   public boolean isAdAvailable() {
      if(appOpenAd != null) {
         Logger.log("AppOpenAdManager isAdAvailable -> appOpenAd != null");
      }
      // An ad is valid for 4 hours after loading.
      return appOpenAd != null && (new Date().getTime() - loadTime) < 14400000L;
   }


   public void loadAd(Context context) {
      if (AppPrefs.isAppReviewed(context)) {
         Logger.log("AppOpenAdManager AdmobReivew");
         return;
      }

      // Premium skips loading entirely and sets openAdIndex to 2 instead of a loaded index.
      if (AppPrefs.isPremium(context)) {
         AdsHelper.openAdIndex = 2;
         return;
      }

      // Returns while a request is in flight or a fresh ad is held, so at most one ad is loaded at
      // a time.
      if (this.isLoadingAd || isAdAvailable()) {
         return;
      }

      // After AppOpenHolder has run the index below zero, a new round starts again from id index
      // 3.
      if (AdsHelper.openAdRetryCount < 0) {
         AdsHelper.openAdRetryCount = 3;
      }

      Logger.log("AppOpenAdManager  call  loadAdOpen -> id_ Ads: " + ("") + " " + AdsHelper.appOpenIds[AdsHelper.openAdRetryCount]+" , " + (""+ AdsHelper.openAdRetryCount) +"");
      // Set before the asynchronous request; AppOpenHolder clears it on both success and failure.
      isLoadingAd = true;
      AdRequest request = new AdRequest.Builder().build();
      AppOpenAd.load(context, AdsHelper.appOpenIds[AdsHelper.openAdRetryCount], request, new AppOpenHolder(this, context));
   }



   public void showAdIfAvailable(final Activity activity,
                                 final AppOpenCallback callback) {
      // If the app open ad is already showing, do not show the ad again.
      if (isShowingAd) {
         Log.e("AppOpenAdManager", "The app open ad is already showing.");
         return;
      }

      if (AppPrefs.isAppReviewed(activity)) {
         Logger.log("AppOpenAdManager AdmobReivew");
         callback.onFailure();
         return;
      }

      // With no fresh ad, the caller is told at once and a load starts for a later show; the ad is
      // not shown when it arrives.
      if (!this.isAdAvailable()) {
         Log.e("AppOpenAdManager", "The app open ad is not ready yet.");
         callback.onFailure();
         loadAd(activity);
         return;
      }

      Log.e("AppOpenAdManager", "Will show ad.");
      this.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, callback, activity));
      // Set before show() so that repeat calls, and onActivityStarted while the ad is up, see the
      // ad as showing.
      isShowingAd = true;
      this.appOpenAd.show(activity);
   }

   @Override
   public void onStart(LifecycleOwner owner) {
      Logger.log("AppOpenAdManager AdsHelper.showingInterAds : " + AdsHelper.showingInterAds);
      if (AdsHelper.showingInterAds) {
         Log.e("AppOpenAdManager", "The app open ad is not ready yet -> AdsHelper.showingInterAds = true");
         return;
      }

      // Mode 0 enables the show on foreground; any other value only logs.
      if (AppPrefs.getAdmobOpenMode(currentActivity) == 0) {
         Logger.log("AppOpenAdManagerAppPreferences.ADMOB_OPEN_MODE: TRUE");
         this.showAdIfAvailable(currentActivity, new AppOpenListener(this));

      } else {
         Logger.log("AppOpenAdManagerAppPreferences.ADMOB_OPEN_MODE: " + (false+""));
      }
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }

   @Override
   public void onActivityPaused(Activity activity) {
   }

   @Override
   public void onActivityResumed(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
      // Keep the current activity unless an ad is being shown.
      if (!isShowingAd) {
         currentActivity = activity;
      }
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }
}
