package core;

import android.app.Activity;

import config.AdsConfigBuilder;

/**
 * The ads core of the application: its ad unit ids and the screen currently in front, which
 * LifecycleCallbacks keeps up to date.
 */
public final class AdsManager {
    /** The SDK's published test units for app-open and interstitial ads. */
    public static String openAdUnitId = "ca-app-pub-3940256099942544/9257395921";
    public static String interAdUnitId = "ca-app-pub-3940256099942544/1033173712";

    public final AdsConfigBuilder config;
    public Activity currentActivity;

    public AdsManager(AdsConfigBuilder config) {
        this.config = config;
    }
}
