/*
 * Receives broadcasts and tests only for the boot-completed action, taking no action for it or for
 * any other action.
 */
package com.sdk.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {
    public BootReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Prepending "" turns a null action into the text "null", so the equals call below cannot
        // throw.
        String action = "" + intent.getAction();
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // Nothing is done on boot.
        }
    }

}
