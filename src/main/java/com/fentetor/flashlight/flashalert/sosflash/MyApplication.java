/*
 * Runs once per process before any activity. It publishes itself in instance, reapplies a saved
 * theme, wires one AdsManager into the activity lifecycle callbacks and prepares a downloadPdf
 * folder under internal storage. The static fields are set only once onCreate has run, so code
 * reading instance, filesDir or downloadDir depends on that order.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import android.content.SharedPreferences;
import android.os.StrictMode;

import java.io.File;

import ads.BaseApplication;

import config.AdsConfigBuilder;

import core.AdsConfigHolder;
import core.AdsManager;
import core.LifecycleCallbacks;
import logging.Logger;
import navigation.ThemeClickListener;

public  class MyApplication extends BaseApplication {

    public static MyApplication instance;

    public static File downloadDir;
    public static File filesDir;

    @Override
    public final void onCreate() {
        super.onCreate();

        instance = this;

        // The theme chosen on the theme screen, where there is one; with none the system's stays.
        SharedPreferences themePrefs = getSharedPreferences("ArDrawSketch_01", MODE_PRIVATE);
        if (themePrefs.contains("isDarkTheme")) {
            ThemeClickListener.applyTheme(themePrefs.getBoolean("isDarkTheme", false));
        }

        int[] interAdIds = AdsConfigHolder.interAdIds;
        AdsConfigBuilder configBuilder = new AdsConfigBuilder();
        // The builder takes its open-ad and interstitial unit ids from AdsManager's static fields
        // before the manager is built from it; the lifecycle callbacks then receive that one
        // manager.
        configBuilder.openAdUnit = AdsManager.openAdUnitId;
        configBuilder.interAdUnit = AdsManager.interAdUnitId;
        AdsManager adsManager = new AdsManager(configBuilder);
        registerActivityLifecycleCallbacks(new LifecycleCallbacks(adsManager));

        getApplicationContext();
        getSharedPreferences("my", MODE_PRIVATE).edit();
        getApplicationContext();

        filesDir = getFilesDir();
        downloadDir = new File(filesDir, "downloadPdf");
        // mkdirs also creates missing parents; on later launches the folder already exists and is
        // left alone.
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        Logger.log("Core.KEY: 23434");
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
