/*
 * Static registry: add appends to units and then calls loadAdUnits on each entry of listeners, so
 * every entry must be an AdUnitsView or the cast fails.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The mediation test suite's ad units and the screens that list them.
 */
public final class AdRegistry {
    /** Screens listing ad units, registered while started. */
    public static final LinkedHashSet listeners = new LinkedHashSet();
    /** Set once the user acknowledged the test suite's notice. */
    public static boolean acknowledged;
    /** Every known ad unit, in the order added. */
    public static final ArrayList units = new ArrayList();

    /**
     * Adds a unit and has every registered screen reload its list.
     */
    public static void add(AdUnit unit) {
        units.add(unit);
        // The loop runs over a copy, so a screen that registers or unregisters during its reload
        // does not trigger a ConcurrentModificationException.
        Iterator it = new ArrayList(listeners).iterator();
        while (it.hasNext()) {
            ((AdUnitsView) it.next()).loadAdUnits();
        }
    }
}
