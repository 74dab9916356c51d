/*
 * Listener for interstitial show requests; showInterAds calls onFailure with a message whenever it
 * does not show an ad.
 */
package ads;

public interface ChoiceListener {
   void onSuccess();
   void onFailure(String message);
}
