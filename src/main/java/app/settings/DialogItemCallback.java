package app.settings;

import com.solmelin.SettingsFlashNightActivity;

import dialogs.SelectionListener;

// Selection dialog callback; index tells which option opened the dialog.
public final class DialogItemCallback implements SelectionListener {
    /**
     * DialogOpenListener passes 0 to 5 here, one value per option that opens a dialog.
     */
    public final int index;
    public final SettingsFlashNightActivity activity;
    public DialogItemCallback(SettingsFlashNightActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }
}
