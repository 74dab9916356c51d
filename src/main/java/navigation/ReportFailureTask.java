/*
 * Task, run on the main looper, that fills the splash progress and moves on without ads.
 */
package navigation;

import android.os.Handler;
import android.os.Looper;

import com.fentetor.flashlight.flashalert.sosflash.SplashActivity;

/**
 * After a failed load of the ad settings: the progress is completed and the splash goes on to its
 * next screen without ads.
 */
public final class ReportFailureTask implements Runnable {
    public final SplashActivity splash;

    public ReportFailureTask(SplashActivity splash) {
        this.splash = splash;
    }

    public final void execute(Void... params) {
        // Posting to the main looper lets execute be called from any thread, since the views are
        // touched only there.
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void run() {
        // A closing splash is left alone, so no next screen opens after it has gone.
        if (splash.isFinishing() || splash.isDestroyed()) {
            return;
        }
        splash.progressBar.setProgress(100);
        splash.percentText.setText("100%");
        splash.loadMain();
    }
}
