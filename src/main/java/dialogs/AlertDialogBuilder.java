/*
 * Applies the staged params to the builder only at create time, so changes made to params any time
 * before create take effect.
 */
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an alert dialog with a theme, taking its content view, layout and cancelability from the
 * parameters in params.
 */
public class AlertDialogBuilder extends AlertDialog.Builder {
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public AlertDialog create() {
        // A view wins over a layout id: if both are set the view is used, and with no view and
        // layout id 0 no content is set.
        if (params.view != null) {
            setView(params.view);
        } else if (params.viewLayoutResId != 0) {
            setView(params.viewLayoutResId);
        }
        // Always applied, so cancelable takes the AlertParams default of true unless it was
        // changed.
        setCancelable(params.cancelable);
        return super.create();
    }
}
