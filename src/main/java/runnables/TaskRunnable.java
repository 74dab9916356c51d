/*
 * One Runnable for several splash-screen tasks, chosen by kind, that also serves as the consent
 * request's failure listener. Both the failure path and the default kind run the wrapped runnable,
 * so the start-up flow goes on whether or not consent gathering succeeded.
 */
package runnables;

import android.util.Log;

import com.fentetor.flashlight.flashalert.sosflash.SplashActivity;
import com.google.android.gms.ads.MobileAds;

import app.ads.AdConfigFetchListener;

import consentcore.ConsentRequester;
import consentcore.ConsentStatusStore;

import library.info.TypedHolder;

import navigation.InitCallback;

/**
 * Kind 4 (target: the splash screen): consent is gathered, so the ads SDK starts when ads may be
 * requested, and the remote ad settings are fetched. Kind 22 (target: a runnable) is the consent
 * request's failure: the error is logged and the wrapped runnable goes on.
 */
public final class TaskRunnable implements Runnable, ConsentRequester.FailureListener {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4: {
                SplashActivity splash = (SplashActivity) target;
                // The && short-circuits, so the flag is set only once consent allows ads, and
                // getAndSet then starts the ads SDK at most once per splash screen even if this
                // task runs again.
                if (((ConsentStatusStore) splash.adsManager.consentInfo).canShowAds() && !splash.adsInitStarted.getAndSet(true)) {
                    MobileAds.initialize(splash, new InitCallback());
                }
                // The request holder carries the context and the splash screen; the listener
                // carries the request holder and the remote config.
                nb.b_2 remoteConfig = nb.b_2.getInstance();
                AdConfigFetchListener request = new AdConfigFetchListener(remoteConfig, splash.getApplicationContext(), new TypedHolder(20, splash));
                // The fetch completes asynchronously, and its result goes to a second listener
                // that holds the request listener built above.
                remoteConfig.fetchAndActivate().addOnCompleteListener(new AdConfigFetchListener(remoteConfig, request, remoteConfig));
                break;
            }
            default:
                ((Runnable) target).run();
                break;
        }
    }

    @Override
    public void onConsentInfoUpdateFailure(String message) {
        Log.w("SplashActivity", "Consent gathering failed: " + message);
        ((Runnable) target).run();
    }
}
