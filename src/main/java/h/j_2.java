package h;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog built by i_2.
 */
public class j_2 extends AlertDialog {
    public j_2(Context context, int theme) {
        super(context, theme);
    }
}
