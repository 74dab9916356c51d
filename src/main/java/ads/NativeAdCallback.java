/*
 * Receives the outcome of a native ad load for one container and decides, from the offer-wall
 * settings in AppPrefs, whether to clear it. Outcomes are passed on to next when it is set.
 * Success leaves the container untouched.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import logging.Logger;
import app.ads.AppPrefs;

public final class NativeAdCallback implements AdLoadCallback {
    public final Activity activity;
    public final FrameLayout container;
    /**
     * Follow-on callback, cast to NativeAdCallback before each use.
     */
    public final AdLoadCallback next;
    public final int mode;

    public NativeAdCallback(Activity activity, FrameLayout container, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.container = container;
        this.next = null;
    }

    /**
     * Success only forwards to next when it is present.
     */
    public final void onAdLoaded() {
        AdLoadCallback next1;
        switch (mode) {
            case 0:
                next1 = next;
                if (next1 != null) {
                    ((NativeAdCallback) next1).onAdLoaded();
                }
                return;
            default:
                next1 = this.next;
                if (next1 != null) {
                    ((NativeAdCallback) next1).onAdLoaded();
                }
                return;
        }
    }

    /**
     * On failure the container is emptied, and next is told, when the offer wall is inactive or
     * active with type 0. For any other active type, the container keeps whatever it shows and
     * next is not called.
     */
    public final void onAdFailedToLoad() {
        Activity activity1;
        ViewGroup viewGroup;
        switch (mode) {
            case 0:
                viewGroup = container;
                activity1 = activity;
                Logger.log("ActiveOfferWall OFF Check Native onFailedToLoad ____START____" + AppPrefs.isActiveOfferWall(activity1));
                // The offer-wall state is read from preferences on each failure, not captured at
                // construction.
                if (!AppPrefs.isActiveOfferWall(activity1)) {
                    Logger.log("ActiveOfferWall OFF Check Native Crash");
                    viewGroup.removeAllViews();
                    Logger.log("ActiveOfferWall OFF Check Native Crash1");
                    if (next != null) {
                        ((NativeAdCallback) next).onAdFailedToLoad();
                    }
                    Logger.log("ActiveOfferWall OFF Check Native Crash2");
                } else if (AppPrefs.getActiveOfferWallType(activity1) == 0) {
                    // Type 0 is handled the same way as an inactive offer wall.
                    Logger.log("ActiveOfferWall OFF -native for startapp");
                    viewGroup.removeAllViews();
                    if (next != null) {
                        ((NativeAdCallback) next).onAdFailedToLoad();
                    }
                }
                return;
            default:
                viewGroup = container;
                activity1 = activity;
                Logger.log("ActiveOfferWall OFF Check Native onFailedToLoad ____START____" + AppPrefs.isActiveOfferWall(activity1));
                if (!AppPrefs.isActiveOfferWall(activity1)) {
                    Logger.log("ActiveOfferWall OFF Check Native Crash");
                    viewGroup.removeAllViews();
                    Logger.log("ActiveOfferWall OFF Check Native Crash1");
                    if (next != null) {
                        ((NativeAdCallback) next).onAdFailedToLoad();
                    }
                    Logger.log("ActiveOfferWall OFF Check Native Crash2");
                } else if (AppPrefs.getActiveOfferWallType(activity1) == 0) {
                    Logger.log("ActiveOfferWall OFF -native for startapp");
                    viewGroup.removeAllViews();
                    if (next != null) {
                        ((NativeAdCallback) next).onAdFailedToLoad();
                    }
                }
                return;
        }
    }
}
