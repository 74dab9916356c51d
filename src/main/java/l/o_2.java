package l;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A menu, on appcompat's MenuBuilder: k() gives the root menu, c closes it.
 */
public class o_2 extends MenuBuilder {
    public o_2(Context context) {
        super(context);
    }

    public o_2 k() {
        return this;
    }

    public final void c(boolean closeAllMenus) {
        close(closeAllMenus);
    }
}
