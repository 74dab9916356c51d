/*
 * Listener for the end of ads SDK startup that logs the returned status object's string form and
 * does nothing else.
 */
package navigation;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import logging.Logger;

/**
 * Told when the ads SDK has started; the application and the splash screen both start it.
 */
public final class InitCallback implements OnInitializationCompleteListener {

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Logger.log("MobileAds initialization complete: " + status);
    }
}
