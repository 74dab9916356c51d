// Stand-in for the consent SDK's request client (not served). There is no consent server here: a
// request answers that consent is not required. Work runs on the main looper, after the caller
// returns, as the SDK's callbacks do.
package consentcore;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import adconfig.ConsentParams;

public final class ConsentRequester {

    /** Told when the consent information is up to date. */
    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when the consent information could not be updated. */
    public interface FailureListener {
        void onConsentInfoUpdateFailure(String message);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Executor executor = mainHandler::post;
    public final ConsentStatusStore store;
    public final Context context;

    ConsentRequester(ConsentStatusStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    /** Answers the request: no consent message is set up for this app, so none is required. */
    public int request(ConsentParams params) {
        return ConsentStatusStore.NOT_REQUIRED;
    }

    /** There is no form to show here: the user is taken as having answered it. */
    public void showForm(Activity activity, Runnable onDismissed) {
        synchronized (store.lock) {
            store.status = ConsentStatusStore.OBTAINED;
        }
        mainHandler.post(onDismissed);
    }
}
