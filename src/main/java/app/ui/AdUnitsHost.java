/*
 * Callback interface that receives the AdUnit behind a clicked row.
 */
package app.ui;

/**
 * An activity that takes over the clicks on the ad units its lists show.
 */
public interface AdUnitsHost {
    void onAdUnitClicked(AdUnit unit);
}
