/*
 * Application base class that sets up the process at startup. It logs the network country code,
 * gives each non-main process its own WebView data directory on Android 9 and later, and
 * initialises the Mobile Ads SDK. It also resets the shared ad indices and creates one
 * AppOpenAdManager, which it stores in appOpenManager.
 */
package ads;

import android.app.Application;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.j_2;

import java.util.Objects;

import navigation.InitCallback;
import logging.Logger;

public abstract class BaseApplication extends Application {

   public AppOpenAdManager appOpenManager;


   @Override
   public void onCreate() {
      super.onCreate();
      j_2.e(this);
      try {
         // Any failure while reading the country code is swallowed so that startup continues.
         TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
         String str = telephonyManager.getNetworkCountryIso();
         Logger.log("LocationTracker -> countryCodeValue: "+ str);
      } catch (Exception ignored) {
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         String processName = Application.getProcessName();
         // WebView does not allow several processes to share one data directory, so each secondary
         // process gets a suffix named after itself.
         if (!Objects.equals(getPackageName(), processName)) {
            WebView.setDataDirectorySuffix(processName);
         }
      }

      MobileAds.initialize(this, new InitCallback());
      // Both indices go back to -1 on every process start.
      AdsHelper.interIndex = -1;
      AdsHelper.openAdIndex = -1;

      // Initialize Open Ads
      AppOpenAdManager manager = new AppOpenAdManager();
      j_2.e(this);
      // The same manager is registered for activity callbacks, which track currentActivity, and
      // with the process lifecycle, which calls onStart().
      registerActivityLifecycleCallbacks(manager);
      ProcessLifecycleOwner.get().getLifecycle().addObserver(manager);
      appOpenManager = manager;
   }

}
