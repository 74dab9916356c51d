/*
 * Wraps one AdUnit as the data of a single pager page.
 */
package app.ui;

/**
 * A page of the test suite's home pager: the ad unit it stands for.
 */
public final class AdUnitItem {
    public final AdUnit adUnit;

    public AdUnitItem(AdUnit adUnit) {
        this.adUnit = adUnit;
    }
}
