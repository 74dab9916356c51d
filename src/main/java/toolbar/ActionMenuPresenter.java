/*
 * A plain holder of a MenuBuilder and its MenuPresenter.Callback; both fields stay mutable, so
 * either can be replaced after construction.
 */
package toolbar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/**
 * An action menu presenter: the menu it presents and the callback it reports to (may be null).
 */
public class ActionMenuPresenter {
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;

    public ActionMenuPresenter(MenuBuilder menu, MenuPresenter.Callback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
