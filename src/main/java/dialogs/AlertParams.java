/*
 * A mutable holder read by AlertDialogBuilder.create; a layout id of 0 means none.
 */
package dialogs;

import android.view.View;

/**
 * Dialog parameters: the content view or its layout, and whether it can be cancelled.
 */
public class AlertParams {
    public View view;
    public int viewLayoutResId;
    public boolean cancelable = true;
}
