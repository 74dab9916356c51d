/*
 * Listener for the outcome of an app-open show: onDismiss after the ad closes, onFailure when no
 * ad is shown.
 */
package ads;

public interface AppOpenCallback {
   void onDismiss();

   void onFailure();
}
