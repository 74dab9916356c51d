/*
 * Keeps AdsManager.currentActivity pointing at the most recently resumed activity. It receives
 * events only once registered with the Application, and every callback other than resume and
 * destroy is left empty.
 */
package core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the ads core which screen is in front: the last one resumed, until it is destroyed.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AdsManager adsManager;

    public LifecycleCallbacks(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Pausing does not clear the field, so a paused activity stays current until another one
        // resumes or it is destroyed.
        adsManager.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Checks identity: if A resumed after B, destroying B leaves A in place, while destroying
        // A clears the field so a destroyed activity is not held.
        if (adsManager.currentActivity == activity) {
            adsManager.currentActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
