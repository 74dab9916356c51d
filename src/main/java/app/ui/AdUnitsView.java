/*
 * Callback interface asked to rebuild the list of ad units it shows.
 */
package app.ui;

/**
 * A screen listing ad units; AdRegistry has each registered one reload when the units change.
 */
public interface AdUnitsView {
    void loadAdUnits();
}
