package app.settings;

import android.content.Context;
import android.widget.ImageView;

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

    // The picked colour is stored under the swatch's key and shown on it.
    @Override
    public final void onSelected(int color) {
        int number = new int[]{3, 5, 6, 4, 2, 1}[index];
        activity.getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit().putInt("pref_color_" + number, color).apply();
        ImageView[] views = {activity.colorView1, activity.colorView2, activity.colorView3, activity.colorView4, activity.colorView5, activity.colorView6};
        views[number - 1].setBackgroundColor(color);
        views[number - 1].setOnClickListener(new DialogOpenListener(activity, color, number - 1));
    }
}
