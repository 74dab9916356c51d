/*
 * Holds the options for a bottom sheet dialog and applies them each time the dialog starts, after
 * the base start has run, so that values set after construction still take effect.
 */
package exitdialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The exit bottom sheet. Its builder sets the fields; on start they are applied to the dialog
 * and its sheet (edge to edge is applied by the base dialog from the same theme attribute).
 */
public final class ExitDialog extends BottomSheetDialog {
    public boolean cancelable;
    public boolean cancelOnTouchOutside;
    public DialogCancelListener bottomSheetCallback;
    public boolean edgeToEdgeEnabled;

    public ExitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        if (bottomSheetCallback != null) {
            // Removing before adding keeps a single registration of the listener, since onStart
            // runs again each time the dialog is shown.
            getBehavior().removeBottomSheetCallback(bottomSheetCallback);
            getBehavior().addBottomSheetCallback(bottomSheetCallback);
        }
    }
}
