// Stand-in for the consent SDK's request task (not served): asks the requester, stores the answer
// and tells the success listener, or the failure listener when the activity is already gone.
package tasks;

import android.app.Activity;

import adconfig.ConsentParams;
import consentcore.ConsentRequester;

public final class ConsentRequestTask implements Runnable {
    public final ConsentRequester requester;
    public final Activity activity;
    public final ConsentParams params;
    public final ConsentRequester.SuccessListener onSuccess;
    public final ConsentRequester.FailureListener onFailure;

    public ConsentRequestTask(ConsentRequester requester, Activity activity, ConsentParams params,
                              ConsentRequester.SuccessListener onSuccess, ConsentRequester.FailureListener onFailure,
                              int unusedKind, int unusedFlags) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public void run() {
        if (activity.isDestroyed()) {
            onFailure.onConsentInfoUpdateFailure("The activity was destroyed before the request ran.");
            return;
        }
        int status = requester.request(params);
        synchronized (requester.store.lock) {
            requester.store.status = status;
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
