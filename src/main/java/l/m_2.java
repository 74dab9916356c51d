package l;

import android.view.MenuItem;

/**
 * A menu's callback: an item was selected (e), the menu's mode changed (o).
 */
public interface m_2 {
    boolean e(o_2 menu, MenuItem item);

    void o(o_2 menu);
}
