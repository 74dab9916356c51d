/*
 * Holds the ad unit ids statically and, per instance, the config and the activity in front.
 */
package core;

import android.app.Activity;

import config.AdsConfigBuilder;

/**
 * The ads core of the application: its ad unit ids and the screen currently in front, which
 * LifecycleCallbacks keeps up to date.
 */
public final class AdsManager {
    /** The app-open and interstitial ad units; none is configured until one is set. */
    public static String openAdUnitId;
    public static String interAdUnitId;

    public final AdsConfigBuilder config;
    /**
     * Set by LifecycleCallbacks on each resume and cleared when that same activity is destroyed;
     * it is null before the first resume.
     */
    public Activity currentActivity;

    public AdsManager(AdsConfigBuilder config) {
        this.config = config;
    }
}
