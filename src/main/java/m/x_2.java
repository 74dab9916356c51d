package m;

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity;
import com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager;

import h.j_2;

/**
 * Ends the detail screen's batch load: closes the loading dialog and refreshes the list.
 */
public final class x_2 implements BatchAdRequestManager.Callback {
    public final ConfigurationItemDetailActivity activity;
    public final j_2 dialog;

    public x_2(ConfigurationItemDetailActivity activity, j_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(BatchAdRequestManager manager) {
        dialog.dismiss();
        activity.i0.notifyDataSetChanged();
    }
}
