/*
 * Attached to the exit sheet's BottomSheetBehavior, it turns a swipe to the hidden state into a
 * dialog cancel, so the dialog does not stay open with its sheet gone.
 */
package exitdialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Cancels the exit sheet's dialog when the sheet is swiped away.
 */
public final class DialogCancelListener extends BottomSheetBehavior.BottomSheetCallback {
    public final ExitDialog dialog;

    public DialogCancelListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Dragging, settling and every other state are ignored; only STATE_HIDDEN cancels the
        // dialog.
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.cancel();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        // The sheet follows the finger by itself; only its hidden state matters here.
    }
}
