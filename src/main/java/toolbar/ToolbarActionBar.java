package toolbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * A toolbar standing as the action bar: its toolbar (D) and the window callback (E).
 */
public class ToolbarActionBar {
    public final DecorToolbar D;
    public final Window.Callback E;

    public ToolbarActionBar(DecorToolbar toolbar, Window.Callback callback) {
        this.D = toolbar;
        this.E = callback;
    }
}
