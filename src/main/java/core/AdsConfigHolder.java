/*
 * Starts as an empty array rather than null, so a loop over it does nothing until slots are set.
 */
package core;

/**
 * Interstitial ad slots configured for the ads core; none until the remote settings name them.
 */
public final class AdsConfigHolder {
    public static int[] interAdIds = new int[0];
}
