package ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import tracking.AdsInitializer;

/**
 * Handles the full-screen events of one shown app-open ad. Dismiss and failure both clear the ad,
 * reset retries to 3 and preload a new one.
 */
public final class AppOpenFullScreenCallback extends FullScreenContentCallback{

   public final AppOpenCallback callback;
   public final AppOpenAdManager manager;
   public final Activity activity;

   public AppOpenFullScreenCallback(AppOpenAdManager manager, AppOpenCallback callback, Activity activity){
      super();
      this.manager = manager;
      this.callback = callback;
      this.activity = activity;
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      // Called when fullscreen content is dismissed.
      // Set the reference to null so isAdAvailable() returns false.
      manager.appOpenAd = null;
      manager.isShowingAd = false;
      Log.e("AppOpenAdManager", "onAdDismissedFullScreenContent.");
      callback.onDismiss();
      // After the ad is cleared and isShowingAd is false, loadAd's guard lets a new load start at
      // appOpenIds[3].
      AdsHelper.openAdRetryCount = 3;
      manager.loadAd(activity);
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // Called when fullscreen content failed to show.
      // Set the reference to null so isAdAvailable() returns false.
      manager.appOpenAd = null;
      manager.isShowingAd = false;
      Log.e("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
      callback.onFailure();
      AdsHelper.openAdRetryCount = 3;
      manager.loadAd(activity);
   }

   @Override
   public void onAdShowedFullScreenContent() {
      // Called when fullscreen content is shown.
      Log.e("AppOpenAdManager", "onAdShowedFullScreenContent.");
      // appOpenAd is still set here. It is cleared only on dismiss or failure.
      manager.appOpenAd.setOnPaidEventListener(new AdsInitializer(13, this));
   }
}
