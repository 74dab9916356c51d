/*
 * Rebuilds an AdUnitsFragment's adUnits from AdRegistry.units, keeping in registry order only the
 * units whose format equals the fragment's type, and then notifies its adapter.
 */
package app.ui;

/**
 * Work posted to the main thread. Kind 20 fills an AdUnitsFragment's list with the registered
 * units of its type and has its adapter show them.
 */
public final class Task implements Runnable {
    public final int kind;
    public final Object target;

    public Task(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        AdUnitsFragment fragment = (AdUnitsFragment) target;
        // Clearing first means a second run does not add the same units twice.
        fragment.adUnits.clear();
        for (Object unit : AdRegistry.units) {
            if (((AdUnit) unit).format == fragment.type) {
                fragment.adUnits.add(unit);
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
