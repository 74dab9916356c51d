/*
 * Wraps a ChoiceListener so that the loading indicator on the activity is hidden through AdsHelper
 * before the outcome of an interstitial attempt is passed on. Both callbacks hide loading first,
 * then forward to the wrapped listener when it is non-null.
 */
package ads;

import android.app.Activity;

public final class InterstitialCallback implements ChoiceListener {
    public final Activity activity;
    public final ChoiceListener callback;
    /**
     * Appended to the forwarded failure message.
     */
    public final boolean flag;
    public final int mode;

    public InterstitialCallback(Activity activity, ChoiceListener callback, boolean flag, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final void onFailure(String message) {
        // The wrapped listener gets a fixed message ending with the flag, such as "...
        // onFailedToLoad true", rather than the incoming message.
        Activity activity;
        ChoiceListener callback;
        switch (mode) {
            case 0:
                activity = this.activity;
                callback = this.callback;
                AdsHelper.hideLoading(activity);
                if (callback != null) {
                    callback.onFailure("AdsV3 Splash -> AdsHelper -> showInter -> onFailedToLoad " + flag);
                }
                return;
            default:
                activity = this.activity;
                callback = this.callback;
                AdsHelper.hideLoading(activity);
                if (callback != null) {
                    callback.onFailure("AdsV3 Splash -> AdsHelper -> showInter -> onFailedToLoad " + flag);
                }
                return;
        }
    }

    @Override
    public final void onSuccess() {
        Activity activity;
        ChoiceListener callback;
        switch (mode) {
            case 0:
                activity = this.activity;
                callback = this.callback;
                AdsHelper.hideLoading(activity);
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            default:
                activity = this.activity;
                callback = this.callback;
                AdsHelper.hideLoading(activity);
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
        }
    }
}
