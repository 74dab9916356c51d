/*
 * Handles the exit sheet's buttons by kind. helper carries the sheet in holder and the host
 * activity in adObject, and both are cast on click.
 */
package dialogs;

import android.app.Activity;
import android.view.View;

import ads.AdsHelper;
import app.settings.AdHelper;
import exitdialog.ExitDialog;
import navigation.NavigationTask;

/**
 * Buttons of the exit sheet: kind 0 (Exit) closes the sheet and leaves the screen after an
 * interstitial (NavigationTask: through the thank-you screen when the ad showed), kind 1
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
        // The sheet is dismissed for every kind, so it is gone before any ad shows.
        if (kind == 0) {
            // NavigationTask gets code 5 and this listener, and carries out the leave step after
            // the ad.
            AdsHelper.showInterAds((Activity) helper.adObject, true, new NavigationTask(5, this));
        }
    }
}
