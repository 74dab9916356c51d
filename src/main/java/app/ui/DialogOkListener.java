/*
 * Sets AdRegistry.acknowledged whenever the dialog button wired to this listener is clicked,
 * ignoring which button.
 */
package app.ui;

import android.content.DialogInterface;

// Marks the dialog as acknowledged.

public final class DialogOkListener implements DialogInterface.OnClickListener {
    @Override public final void onClick(DialogInterface dialogInterface, int which) {
        AdRegistry.acknowledged = true;
    }
}
