package m;

import android.view.MenuItem;

/**
 * A toolbar's menu item click listener.
 */
public interface d3_2 {
    boolean onMenuItemClick(MenuItem item);
}
