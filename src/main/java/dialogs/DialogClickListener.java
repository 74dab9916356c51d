package dialogs;

import android.app.Activity;
import android.view.View;

import app.settings.AdHelper;
import exitdialog.ExitDialog;

/**
 * Buttons of the exit sheet: kind 0 (Exit) closes the sheet and leaves the app, kind 1
 * (Continue) closes the sheet and stays.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final AdHelper helper;
    public final int kind;

    public DialogClickListener(AdHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ExitDialog) helper.holder).dismiss();
        if (kind == 0) {
            ((Activity) helper.adObject).finishAffinity();
        }
    }
}
