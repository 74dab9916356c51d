package m;

import android.view.MenuItem;

/**
 * An action menu view's item click listener.
 */
public interface q_2 {
    boolean onMenuItemClick(MenuItem item);
}
