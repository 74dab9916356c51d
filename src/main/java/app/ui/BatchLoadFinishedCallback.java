/*
 * Holds the detail activity and its loading dialog. When the BatchAdRequestManager calls a, it
 * dismisses the dialog first and then calls notifyDataSetChanged on the activity's i0, so the rows
 * redraw from their current data.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager;

/**
 * Ends the detail screen's batch load: closes the loading dialog and refreshes the list.
 */
public final class BatchLoadFinishedCallback implements BatchAdRequestManager.Callback {
    public final ConfigurationItemDetailActivity activity;
    public final AlertDialog dialog;

    public BatchLoadFinishedCallback(ConfigurationItemDetailActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(BatchAdRequestManager manager) {
        dialog.dismiss();
        activity.i0.notifyDataSetChanged();
    }
}
