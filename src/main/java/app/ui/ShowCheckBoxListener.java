package app.ui;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

public final class ShowCheckBoxListener implements DialogInterface.OnShowListener {
    public final CheckBox checkBox;

    public ShowCheckBoxListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override public final void onShow(DialogInterface dialogInterface) {
        // The dialog must be an AlertDialog. The positive button is disabled on every show, and
        // the checkbox listener gets the dialog so checking can act on it.
        final AlertDialog alertDialog = (AlertDialog) dialogInterface;
        Button button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(false);

        CheckedChangeListener listener = new CheckedChangeListener(alertDialog);

        // Set the listener for the checkbox.
        checkBox.setOnCheckedChangeListener(listener);
    }
}
