/*
 * Callback interface whose one method receives the AdResult of a finished load.
 */
package adload;

/**
 * Told when an awaited ad load has completed.
 */
public interface AdLoadListener {
    void onAdLoaded(AdResult adResult);
}
