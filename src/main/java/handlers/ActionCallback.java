/*
 * Runs once consent information is refreshed: it reads the consent state held by the shared ads
 * initializer and either shows the form, handing it the runnable, or runs the runnable at once.
 */
package handlers;

import android.app.Activity;

import consent.AdsInitializer;

import consentcore.ConsentRequester;
import consentcore.ConsentStatusStore;

/**
 * Kind 11: the consent information is up to date; the consent form shows if one is required, and
 * then the given runnable goes on.
 */
public final class ActionCallback implements ConsentRequester.SuccessListener {
    public final int kind;
    public final Activity activity;
    public final Runnable next;

    public ActionCallback(int kind, Activity activity, Runnable next) {
        this.kind = kind;
        this.activity = activity;
        this.next = next;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentStatusStore store = (ConsentStatusStore) AdsInitializer.instance.consentInfo;
        // Without a required form the runnable runs here directly; with one, the form is given it
        // to continue.
        if (store.isFormRequired()) {
            store.requester.showForm(activity, next);
        } else {
            next.run();
        }
    }
}
