/*
 * Static entry points that load and show interstitial, banner and native ads for an activity,
 * sharing their state through public static fields. Each load and show method first returns early,
 * or reports failure to its listener, when AppPrefs marks the user as premium or the app as
 * reviewed. showInterAds uses timeShowAdsCount as a gate against AppPrefs.getTimeShowAds: while
 * the count is below the threshold it counts up and fails, and once it reaches the threshold it
 * shows the current interstitialAd. The splash path first shows an AdsConfig loading dialog and
 * shows the ad one second later, and hideLoading takes that dialog down.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.j_2;

import app.ads.AppPrefs;
import app.settings.AdHelper;
import tasks.DelayedShowTask;
import logging.Logger;
import support.AdsContext;

public abstract class AdsHelper {

   /**
    * Show-attempt counter compared with AppPrefs.getTimeShowAds; reloadInterAdWhenShowAds reloads
    * only once it is zero or below, so at its initial 1000 no reload happens there.
    */
   public static int timeShowAdsCount = 1000;

   /**
    * Interstitial that showInterAds displays; when it is null, both show paths report failure
    * instead of showing.
    */
   public  static InterstitialAd interstitialAd = null;

   public static int interIndex = -1;
   public static int openAdIndex = -1;
   public static int bannerIndex = -1;

   /**
    * Cleared by the non-splash showInterAds path; AppOpenAdManager.onStart skips the app-open ad
    * only while this is true.
    */
   public static boolean showingInterAds;

   public static int bannerRetryCount = 3;
   public static int nativeIndex = 3;
   /**
    * Index into interstitialIds used by loadInterAd; reloadInterAdWhenShowAds resets it to 3
    * before reloading.
    */
   public static int interLoadIndex = 3;
   /**
    * Index into appOpenIds used by AppOpenAdManager.loadAd; AppOpenHolder decrements it after each
    * failed load, so one round tries index 3, then 2, 1 and 0.
    */
   public static int openAdRetryCount = 3;

   /**
    * These start empty; loadInterAd and AppOpenAdManager.loadAd index them at up to 3, so each
    * needs at least four ids before those calls.
    */
   public static String[] interstitialIds = new String[0];
   public static String[] bannerIds = new String[0];
   public static String[] appOpenIds = new String[0];
   public static String[] nativeIds = new String[0];

   public static void loadInterAd(Activity activity) {
      j_2.e(activity);
      if (AppPrefs.isPremium(activity)) {
         return;
      }
      if (AppPrefs.isAppReviewed(activity)) {
         Logger.log("AppReviewAdmob");
         return;
      }
      Logger.log(("number_InterAd" + "________________________________"));
      Logger.log("loadInterAdAdmob ->" + ( "1number_InterAd")+ ": " + interLoadIndex);
      // interLoadIndex is only read here, so callers must set it before the call, as
      // reloadInterAdWhenShowAds does.
      String id = interstitialIds[interLoadIndex];
      Logger.log(" loadInterAdAdmob->" + (" id_Inter: " + id + " id : "+ interLoadIndex + " timeshowads: " + (""+ timeShowAdsCount)));
      AdMobHelper.getInstance();
      AdsContext adsContext = new AdsContext(15, activity);
      // The load is asynchronous; its result goes to InterstitialLoadCallback, which also gets an
      // AdsContext built from the activity.
      InterstitialAd.load(activity, id, new AdRequest.Builder().build(), new InterstitialLoadCallback(adsContext, activity));
   }

   public static void reloadInterAdWhenShowAds(Activity activity) {
      Logger.log("-----------------loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds--------------- "+  (""+ timeShowAdsCount)+""+"");
      // Example: with the counter at 0 the index is reset to 3 and a load starts; at 5 the method
      // only logs.
      if (timeShowAdsCount<=0) {
         Logger.log("loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds: " + ("RELOAD")+" = "+  (""+ timeShowAdsCount));
         interLoadIndex = 3;
         loadInterAd(activity);
      }else {
         Logger.log("loadInterAdAdmob -> reloadInterAdmobWhenCallShowAds: "+("NOT NEED RELOAD")+" = "+  (""+ timeShowAdsCount));
      }
   }

   public static void loadBanner(Activity activity, AdSize size, final RelativeLayout view) {
      if (AppPrefs.isPremium(activity)) {
         // A null view is tolerated only on these early-return paths; past them, view is used
         // without a null check.
         if (view != null) {
            view.removeAllViews();
         }
         return;
      }
      if (AppPrefs.isAppReviewed(activity)) {
         if (view != null) {
            view.removeAllViews();
         }
         Logger.log("AppReviewAdmob");
         return;
      }
      j_2.e(activity);
      AdMobHelper adMobHelper = AdMobHelper.getInstance();
      AdHelper bannerCallback = new AdHelper(activity, view);
      if (!AppPrefs.isPremium(activity) && !AppPrefs.isAppReviewed(activity)) {
         view.setVisibility(View.VISIBLE);
         // Both views are looked up in the activity's own layout, so the activity must contain
         // views with these ids.
         FrameLayout bannerContainer = (FrameLayout) activity.findViewById(R.id.banner_container);
         ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) activity.findViewById(R.id.shimmer_container_banner);
         if (AppPrefs.isPremium(activity)) {
            bannerContainer.setVisibility(View.GONE);
            shimmerContainer.setVisibility(View.GONE);
         } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The banner is requested only on an active, connected network; without one, the
            // container and its shimmer placeholder are hidden so no empty slot remains.
            if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
               adMobHelper.loadBannerAd(activity, size, view, bannerContainer, shimmerContainer, bannerCallback);
            } else {
               Logger.log("Banner load but NOT INTERNET");
               bannerContainer.setVisibility(View.GONE);
               shimmerContainer.setVisibility(View.GONE);
            }
         }
      } else {
         Logger.log("AdmobInitializeAds Premium Verison");
         view.removeAllViews();
         view.setVisibility(View.GONE);
         bannerCallback.refreshOfferWall("Premium version");
      }
   }

   public static void showInterAds(Activity activity, boolean isSplashInter,   ChoiceListener choiceListener) {
      if (AppPrefs.isPremium(activity)) {
         Logger.log("AdsV3 Splash -> AdsHelper -> showInter -> getPremium");
         choiceListener.onFailure("AdsV3 Splash -> AdsHelper -> showInter -> onFailedToLoad " + isSplashInter);
         return;
      }
      if (AppPrefs.isAppReviewed(activity)) {
         choiceListener.onFailure("AdsV3 Splash -> AdsHelper -> showInter -> onFailedToLoad " + isSplashInter);
         Logger.log("AdsV3 Splash -> AdsHelper -> showInter -> AppReviewAdmob");
         return;
      }
      j_2.e(activity);
      // The splash path shows a loading dialog and defers the show by one second through
      // DelayedShowTask; the other path may trigger a reload and then shows the ad at once.
      if (isSplashInter) {
         AdMobHelper adMobHelper = AdMobHelper.getInstance();
         InterstitialAd ad = interstitialAd;
         InterstitialCallback interstitialCallback = new InterstitialCallback(activity, choiceListener, isSplashInter, 0);
         if (!AppPrefs.isPremium(activity) && !AppPrefs.isAppReviewed(activity)) {
            // Example: with a threshold of 3 and the counter at 1, the first call fails and the
            // counter becomes 2, the second fails and it becomes 3, and the third call goes on to
            // show.
            if (timeShowAdsCount < AppPrefs.getTimeShowAds(activity)) {
               Logger.log("AdmobInitializeAdscheckTimeShowAds not SHOW ads because not engluch time show ads : "
                       + timeShowAdsCount + " /" + AppPrefs.getTimeShowAds(activity));
               interstitialCallback.onFailure("AdsV3 Splash -> AdsHelper -> showInter -> checkTimeShowAds not SHOW ads because not engluch time show ads ");
               timeShowAdsCount++;
            } else {
               Logger.log("AdmobInitializeAdscheckTimeShowAds  SHOW ads because engluch time show ads : " + timeShowAdsCount
                       + " = " + AppPrefs.getTimeShowAds(activity));
               if (ad == null) {
                  Logger.log("checkTimeShowAds interstitialAd == null");
                  interstitialCallback.onFailure("interstitialAd == null");
               } else {
                  // The dialog is kept in AdMobHelper.config so hideLoading can dismiss it later;
                  // if show() throws because the activity is already gone, that is logged and the
                  // delayed show is still scheduled.
                  AdsConfig loadingDialog = adMobHelper.config = new AdsConfig(activity, R.style.AppTheme);
                  try {
                     loadingDialog.show();
                  } catch (Exception ignored) {
                     Logger.log("LoadingAdsDialog show after activity distroy!");
                  }
                  // Handler() binds to the calling thread's looper, so this path must run on a
                  // thread that has one, normally the main thread.
                  new Handler().postDelayed(new DelayedShowTask(adMobHelper, activity, ad, interstitialCallback, 14), 1000L);
               }
            }
         } else {
            interstitialCallback.onFailure("AdsV3 Splash -> AdsHelper -> showInter -> getPremium ");
         }
      } else {
         AdMobHelper.getInstance();
         InterstitialAd ad = interstitialAd;
         InterstitialCallback interstitialCallback = new InterstitialCallback(activity, choiceListener,  isSplashInter, 1);
         showingInterAds = false;
         Logger.log("showInterAds -> Call");
         // The reload check runs before the gate below, so it sees the counter as it was before
         // this call's increment.
         reloadInterAdWhenShowAds(activity);
         if (!AppPrefs.isPremium(activity) && !AppPrefs.isAppReviewed(activity)) {
            if (timeShowAdsCount < AppPrefs.getTimeShowAds(activity)) {
               Logger.log("checkTimeShowAds not SHOW ads because not engluch time show ads : " + timeShowAdsCount + " /"
                       + AppPrefs.getTimeShowAds(activity));
               timeShowAdsCount++;
               Logger.log("AdsV3 showInterAds -> checkTimeShowAds FALSE ");
               interstitialCallback.onFailure("checkTimeShowAds FALSE");
            } else {
               Logger.log("checkTimeShowAds  SHOW ads because engluch time show ads : " + timeShowAdsCount + " = "
                       + AppPrefs.getTimeShowAds(activity));
               if (ad != null) {
                  Logger.log("showInterAds -> Start interstitialAd != null");
                  // The content callback is attached before show() so that this ad's full-screen
                  // events reach interstitialCallback.
                  ad.setFullScreenContentCallback(new InterstitialContentCallback(activity, ad, interstitialCallback, 1));
                  ad.show(activity);
               } else {
                  Logger.log("showInterAds -> Start interstitialAd = NULL");
                  interstitialCallback.onFailure("showInterAds -> Start interstitialAd = NULL");
               }
            }
         } else {
            interstitialCallback.onFailure("Premium");
         }
      }
   }

   public static void loadNativeAd(Activity activity, FrameLayout frameLayout, boolean isTypeMedium) {
      if (AppPrefs.isPremium(activity)) {
         return;
      }
      if (AppPrefs.isAppReviewed(activity)) {
         Logger.log("AppReviewAdmob");
         return;
      }
      j_2.e(activity);
      AdMobHelper adMobHelper = AdMobHelper.getInstance();
      NativeAdCallback nativeAdCallback = new NativeAdCallback(activity,  frameLayout,0);
      // The container is made visible before the load starts; isTypeMedium selects the medium
      // loader, and otherwise the big one is used.
      frameLayout.setVisibility(View.VISIBLE);
      if (isTypeMedium) {
         adMobHelper.loadNativeMediumAds(activity, false, frameLayout, nativeAdCallback);
      } else {
         adMobHelper.loadNativeBigAds(activity, false, frameLayout, nativeAdCallback);
      }
   }


   public static void loadNativeSmallAd(Activity activity, FrameLayout frameLayout) {
      if (AppPrefs.isPremium(activity)) {
         return;
      }
      if (AppPrefs.isAppReviewed(activity)) {
         Logger.log("AppReviewAdmob");
         return;
      }
      j_2.e(activity);
      // Passes both the small native ad layout and its shimmer placeholder layout, and gives
      // NativeAdCallback 1 where loadNativeAd passes 0.
      AdMobHelper.getInstance().loadNativeSmallAds(activity, frameLayout, R.layout.ads_native_small, R.layout.layout_native_small_shimmer_home, new NativeAdCallback(activity,  frameLayout,1));
   }

   /**
    * Takes down the loading dialog that the splash interstitial put up, once its outcome is known.
    */
   public static void hideLoading(Activity activity) {
      AdsConfig loadingDialog = AdMobHelper.getInstance().config;
      if (loadingDialog != null && loadingDialog.isShowing()) {
         loadingDialog.dismiss();
      }
      // The reference is cleared even when the dialog was not showing, so a repeated call finds
      // null and does nothing.
      AdMobHelper.getInstance().config = null;
   }
}
