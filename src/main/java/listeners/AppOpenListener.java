/*
 * Callback for an app-open ad shown on coming to the foreground that only writes log lines; on
 * failure it also logs whether the manager still reports an ad available.
 */
package listeners;

import ads.AppOpenAdManager;
import logging.Logger;

/**
 * Outcome of an app-open ad shown when the app comes to the foreground: nothing waits for it,
 * so it only logs.
 */
public final class AppOpenListener implements ads.AppOpenCallback {
    public final AppOpenAdManager manager;

    public AppOpenListener(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDismiss() {
        Logger.log("AppOpenAdManager foreground ad dismissed");
    }

    @Override
    public void onFailure() {
        Logger.log("AppOpenAdManager foreground ad not shown, available: " + manager.isAdAvailable());
    }
}
