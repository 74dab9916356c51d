/*
 * Moves the intro on once its full-screen ad is done. Success and failure both lead to the
 * permission screen, so an ad error never holds up the intro.
 */
package com.sdk.introsplash.intro;

import android.content.Intent;

import com.sdk.permission.RequestPermissionActivity;

import ads.ChoiceListener;

/**
 * Kind 1: after the intro's full-screen ad, shown or not, the intro goes on to the permission
 * step and closes.
 */
public final class PermissionStepListener implements ChoiceListener {
    public final Object target;
    public final int kind;

    public PermissionStepListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess() {
        openNext();
    }

    @Override
    public void onFailure(String message) {
        openNext();
    }

    private void openNext() {
        // The cast assumes target is a WelcomeActivity; any other object throws
        // ClassCastException.
        WelcomeActivity activity = (WelcomeActivity) target;
        activity.startActivity(new Intent(activity, RequestPermissionActivity.class));
        // Finishing takes the intro off the back stack, so back from the permission screen does
        // not return to it.
        activity.finish();
    }
}
