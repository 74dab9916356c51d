/*
 * Cancel listener bound to one ConfigurationItemDetailActivity: when the dialog is cancelled it
 * calls d() on that activity's k0 field. It does nothing if k0 is null at that moment.
 */
package app.ui;

import android.content.DialogInterface;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;

/**
 * Dialog cancel listener by kind. Kind 0 cancels the detail screen's batch load.
 */
public final class BatchLoadCancelListener implements DialogInterface.OnCancelListener {
    public final ConfigurationItemDetailActivity activity;
    public final int kind;

    public BatchLoadCancelListener(ConfigurationItemDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (activity.k0 != null) {
            activity.k0.d();
        }
    }
}
