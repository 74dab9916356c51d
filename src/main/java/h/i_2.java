package h;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

/**
 * Builds a j_2 dialog with a theme: a title (q), a cancel listener (o) and the parameters in E.
 */
public class i_2 {
    public final Context context;
    public final int theme;
    public final e_2 E = new e_2();
    private CharSequence title;
    private DialogInterface.OnCancelListener cancelListener;

    public i_2(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    public void q(int titleId) {
        title = context.getText(titleId);
    }

    public void o(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
    }

    public j_2 i() {
        j_2 dialog = new j_2(context, theme);
        dialog.setTitle(title);
        if (E.t != null) {
            dialog.setView(E.t);
        } else if (E.s != 0) {
            dialog.setView(LayoutInflater.from(dialog.getContext()).inflate(E.s, null));
        }
        dialog.setCancelable(E.n);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
