package l;

import android.content.Context;
import android.view.MenuItem;

/**
 * A sub-menu: the menu it opens from and the item (A) that opens it.
 */
public class g0_2 extends o_2 {
    public final o_2 parent;
    public final MenuItem A;

    public g0_2(Context context, o_2 parent, MenuItem item) {
        super(context);
        this.parent = parent;
        this.A = item;
    }

    @Override
    public o_2 k() {
        return parent.k();
    }
}
