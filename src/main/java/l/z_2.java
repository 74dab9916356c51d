package l;

/**
 * A menu presenter's callback: a menu closed (b), a sub-menu opens (m).
 */
public interface z_2 {
    void b(o_2 menu, boolean allMenusAreClosing);

    boolean m(o_2 subMenu);
}
