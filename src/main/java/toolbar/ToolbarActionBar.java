/*
 * Pairs a DecorToolbar with a Window.Callback in final fields set once in the constructor; it adds
 * no behaviour of its own.
 */
package toolbar;

import android.view.Window;

import androidx.appcompat.widget.DecorToolbar;

/**
 * A toolbar standing as the action bar: its toolbar and the window callback.
 */
public class ToolbarActionBar {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionBar(DecorToolbar toolbar, Window.Callback callback) {
        this.decorToolbar = toolbar;
        this.windowCallback = callback;
    }
}
