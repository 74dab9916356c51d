package toolbar;

import l.o_2;
import l.z_2;

/**
 * An action menu presenter: the menu it presents (E) and the callback it reports to (G, may be
 * null).
 */
public class ActionMenuPresenter {
    public o_2 E;
    public z_2 G;

    public ActionMenuPresenter(o_2 menu, z_2 callback) {
        this.E = menu;
        this.G = callback;
    }
}
