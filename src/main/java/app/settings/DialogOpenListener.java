/*
 * Opens a colour selection dialog for one of six swatches and routes the choice back through
 * DialogItemCallback. caseIndex picks the swatch. Each case builds a new SelectionDialog seeded
 * with value, stores it in the activity's flashHelper field, attaches a callback, and calls
 * prepare() before show(). Each callback index is chosen so that its lookup table resolves back to
 * swatch caseIndex + 1. The callback then installs a new listener for that same swatch, so
 * repeated picks keep reopening the same slot.
 */
package app.settings;

import android.view.View;

import com.solmelin.SettingsFlashNightActivity;

import dialogs.SelectionDialog;

// Click listener that opens a selection dialog and attaches the callback for the clicked option.
public final class DialogOpenListener implements View.OnClickListener {
    /**
     * Zero-based swatch slot; 0 to 4 match explicit cases and any other value falls to default,
     * which is slot 5.
     */
    public final int caseIndex;
    public final SettingsFlashNightActivity activity;
    /**
     * Handed to the dialog as its starting value; when DialogItemCallback builds this listener, it
     * is the colour just picked for the swatch.
     */
    public final int value;

    public DialogOpenListener(SettingsFlashNightActivity activity, int value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View view) {
        int selector = caseIndex;
        int initialValue = value;
        SettingsFlashNightActivity settings = activity;
        SelectionDialog dialog;
        switch(selector) {
            // Example: slot 0 uses callback index 5, whose table entry is 1, so the pick is stored
            // as "pref_color_1" and painted on colorView1.
            case 0:
                // Assigning through flashHelper replaces any earlier dialog reference, so the
                // show() call via that field acts on this new instance.
                dialog = settings.flashHelper = new SelectionDialog(settings.context, initialValue);
                dialog.listener = new DialogItemCallback(settings, 5);
                dialog.prepare();
                settings.flashHelper.show();
                break;
            case 1:
                dialog = settings.flashHelper = new SelectionDialog(settings.context, initialValue);
                dialog.listener = new DialogItemCallback(settings, 4);
                dialog.prepare();
                settings.flashHelper.show();
                break;
            case 2:
                dialog = settings.flashHelper = new SelectionDialog(settings.context, initialValue);
                dialog.listener = new DialogItemCallback(settings, 0);
                dialog.prepare();
                settings.flashHelper.show();
                break;
            case 3:
                dialog = settings.flashHelper = new SelectionDialog(settings.context, initialValue);
                dialog.listener = new DialogItemCallback(settings, 3);
                dialog.prepare();
                settings.flashHelper.show();
                break;
            case 4:
                dialog = settings.flashHelper = new SelectionDialog(settings.context, initialValue);
                dialog.listener = new DialogItemCallback(settings, 1);
                dialog.prepare();
                settings.flashHelper.show();
                break;
            default:
                dialog = settings.flashHelper = new SelectionDialog(settings.context, initialValue);
                dialog.listener = new DialogItemCallback(settings, 2);
                dialog.prepare();
                settings.flashHelper.show();
        }
    }
}
