/*
 * Progress animation for the splash that reposts itself on the main handler every step until it
 * reaches 100, then hands over.
 */
package navigation;

import android.os.Handler;
import android.os.Looper;

import com.fentetor.flashlight.flashalert.sosflash.SplashActivity;

import ads.AdsHelper;

/**
 * Loads the interstitial and runs the splash progress from 0 to 100 on the main looper, ten
 * percent a step, then shows the loading ads.
 */
public final class SplashTask implements Runnable {
    public static final long STEP_MILLIS = 50;

    public final SplashActivity splash;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int progress;

    public SplashTask(SplashActivity splash) {
        this.splash = splash;
    }

    public final void execute(Void... params) {
        // The ad settings are stored: the interstitial loads while the progress runs, so that
        // showLoadingAds finds it at 100%.
        AdsHelper.loadInterAd(splash);
        handler.post(this);
    }

    @Override
    public void run() {
        // A closing splash ends the chain, since no further post is made.
        if (splash.isFinishing() || splash.isDestroyed()) {
            return;
        }
        // The value 100 is never drawn here: ten runs show 0 to 90, and the eleventh, about 500 ms
        // after the first, calls showLoadingAds.
        if (progress < 100) {
            splash.progressBar.setProgress(progress);
            splash.percentText.setText(progress + "%");
            progress += 10;
            handler.postDelayed(this, STEP_MILLIS);
        } else {
            splash.showLoadingAds();
        }
    }
}
