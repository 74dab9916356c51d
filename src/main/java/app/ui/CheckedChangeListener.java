/*
 * Links a checkbox to its AlertDialog: each change sets the positive button's enabled state to the
 * new checked value.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

/**
 * Enables the dialog's positive button while the box is checked.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AlertDialog dialog;

    public CheckedChangeListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // getButton returns null until the dialog has been shown, so this must fire only after
        // show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(checked);
    }
}
