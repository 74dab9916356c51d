/*
 * Runs the launch screen and decides where the app goes next. onCreate sets the intro flags,
 * stores notification and permission settings, shows the loading view and queues a consent request
 * on a background executor. Mobile Ads initialisation is guarded by adsInitStarted. showLoadingAds
 * fills the bar to 100% and leads either to showOpenAds or to an interstitial. showOpenAds shows
 * the app-open ad or calls loadMain directly. loadMain picks the language picker, welcome intro,
 * permission screen or home screen, then finishes the splash.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flashlight33.activities.FlashController;
import com.flashlight33.activities.MainFlashLight33Activity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.gk1;
import com.google.android.gms.internal.ads.o1_2;
import com.solmelin.MainFlashLightActivity;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;
import com.sdk.permission.RequestPermissionActivity;

import base.BaseActivity;

import intro.IntroFlags;

import handlers.ActionCallback;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

import consentcore.ConsentRequester;
import consentcore.ConsentStatusStore;
import consentcore.DeviceIdUtils;

import navigation.InitCallback;
import navigation.NavigationTask;

import tasks.ConsentRequestTask;

import consent.AdsInitializer;

import ads.AdsHelper;

import app.ads.AppPrefs;

import permissions.PermissionChecker;

import adconfig.ConsentParams;

import callbacks.AdCloseCallback;

import runnables.TaskRunnable;

public class SplashActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public ProgressBar progressBar;
    public TextView percentText;
    public LinearLayout loadingView;
    public Context appContext;
    public AdsInitializer adsManager;
    /**
     * Flipped by getAndSet(true) just before MobileAds.initialize, so a second check finds it true
     * and the SDK is initialised no more than once per splash instance.
     */
    public final AtomicBoolean adsInitStarted = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // ---------------------
        try {
            int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // Falls back to 90 px when the platform has no such dimension. The height is only
            // logged, and any resource error is caught so the screen still opens.
            int height = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 90;
            Logger.log("getStatusBarHeight result: " + height);
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }

        try {
            Resources resources = getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 90;
            Logger.log("getBottomBarHeight result: " + height);
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }



        final Context context = this.context;

        // setup init configs here.
        IntroFlags.introEnabled = true;
        // These static flags are set before anything in this class reads them; loadMain later
        // opens IntroFlags.homeActivity.
        IntroFlags.adsEnabled = true;
        // A torch with strength levels (API 33) gets the flash-level home screen.
        IntroFlags.homeActivity = FlashController.hasLevels(this) ? MainFlashLight33Activity.class : MainFlashLightActivity.class;
        IntroFlags.skipLanguage = false;
        IntroFlags.introStyle = 1;

        String packageName = context.getPackageName();
        String prefsName = AppPrefs.prefsName;
        // Each value goes through its own editor on the same prefsName file. apply() updates the
        // in-memory preferences at once and writes to disk in the background, so any read of this
        // file from here on sees all five values.
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        editor.putString("PacketApp", packageName);
        editor.apply();
        String notificationTitle = context.getString(R.string.app_name);
        SharedPreferences.Editor titleEditor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        titleEditor.putString("NotificationTitle", notificationTitle);
        titleEditor.apply();
        String notificationContent = context.getString(R.string.app_name);
        SharedPreferences.Editor contentEditor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        contentEditor.putString("NotificationContent", notificationContent);
        contentEditor.apply();
        SharedPreferences.Editor allowNotificationEditor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        allowNotificationEditor.putBoolean("ShowActivityAllowNotification", false);
        allowNotificationEditor.apply();
        SharedPreferences.Editor permissionEditor = context.getSharedPreferences(prefsName, MODE_PRIVATE).edit();
        permissionEditor.putBoolean("ShowActivityPermission", true);
        permissionEditor.apply();
        AppPrefs.syncSettings(context);



        // ---------------------
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);


        // status_bar_height
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Falls back to 0 here, unlike the logged heights above, which use 90.
        int statusBarHeight = statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0;

        // Loading view
        loadingView = findViewById(R.id.viewLoading);
        // Shown from the start; loadMain hides it only on its home path.
        loadingView.setVisibility(View.VISIBLE);
        progressBar = findViewById(R.id.progressBar);
        percentText = findViewById(R.id.tvPercent);

        ImageView iconApp = findViewById(R.id.icon);

        Log.e("MyActivity", "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        Context applicationContext = getApplicationContext();
        appContext = applicationContext;
        // Created lazily and shared through a static field. It is built from the application
        // context, which lives as long as the process, not from this activity.
        if (AdsInitializer.instance == null) {
            AdsInitializer.instance = new AdsInitializer(applicationContext);
        }
        AdsInitializer initializer = AdsInitializer.instance;
        adsManager = initializer;
        TaskRunnable onConsentGathered = new TaskRunnable(4, this);

        // Consent request: debug settings, parameters and the background request
        ArrayList<String> testDeviceIds = new ArrayList<>();
        // With testDeviceIds empty as built, the contains test is always false, so only gk1.y()
        // can make isTestDevice true.
        boolean isTestDevice = gk1.y() || testDeviceIds.contains(DeviceIdUtils.hashedDeviceId(getApplicationContext()));
        o1_2 debugSettings = new o1_2(0, 0);
        debugSettings.C = isTestDevice;
        debugSettings.D = 0;
        ConsentParams params = new ConsentParams();
        params.underAgeOfConsent = false;
        params.appId = null;
        params.debugSettings = debugSettings;
        ConsentStatusStore statusStore = (ConsentStatusStore) initializer.consentInfo;
        // The success and failure callbacks are both given the same onConsentGathered runnable.
        ActionCallback onSuccess = new ActionCallback(11, this, onConsentGathered);
        TaskRunnable onFailure = new TaskRunnable(22, onConsentGathered);
        // requestCalled is set under statusStore.lock before the task is queued, so any thread
        // reading it under the same lock sees it true before the request can run.
        synchronized (statusStore.lock) {
            statusStore.requestCalled = true;
        }
        ConsentRequester requester = statusStore.requester;
        ConsentRequestTask requestTask = new ConsentRequestTask(requester, this, params, onSuccess, onFailure, 3, 0);
        // The executor runs the request off the main thread, and onCreate returns without waiting
        // for it.
        requester.executor.execute(requestTask);

        // canShowAds is read right after queueing, without waiting for the new request. When it is
        // false, the short-circuit leaves adsInitStarted untouched, so a later check can still
        // start the SDK.
        if (((ConsentStatusStore) adsManager.consentInfo).canShowAds() && !adsInitStarted.getAndSet(true)) {
            MobileAds.initialize(this, new InitCallback());
        }

    }


    public final void loadMain() {
        Logger.log("AdsV3 -> loadMain -> LanguageSelected: " + AppPrefs.getSelectedLanguage(this));
        Logger.log("AdsV3 -> loadMain -> getFistOpenIntro: " + getSharedPreferences(AppPrefs.prefsName, MODE_PRIVATE).getBoolean("IntroSetupFistOpen", true));
        String selectedLanguage = AppPrefs.getSelectedLanguage(this);
        final BaseActivity context = this.context;
        // With no saved language, the language picker comes first, before the intro or home
        // screen.
        if (selectedLanguage == null) {
            Logger.log("AdsV3 -> loadMain -> LanguageStartActivity call");
            Intent mainIntent = new Intent(context, LanguageStartActivity.class);
            startActivity(mainIntent);
        } else {

            SharedPreferences sp = context.getSharedPreferences(AppPrefs.prefsName, MODE_PRIVATE);
            // Defaults to true, so a launch where the key was never written counts as the first
            // and goes to WelcomeActivity.
            Boolean introSetup = sp.getBoolean("IntroSetupFistOpen", true);
            if (introSetup) {

                Logger.log("AdsV3 -> loadMain -> WelcomeActivity call");
                Intent mainIntent = new Intent(context, WelcomeActivity.class);
                startActivity(mainIntent);
            } else {

                Logger.log("AdsV3 -> loadMain -> HomePage call");

                loadingView.setVisibility(View.GONE);
                Logger.log("App getShowActivityPermission : " + AppPrefs.isShowActivityPermission(context));
                // Example: the language is set, the intro is done and the permission screen is
                // enabled. If a permission is missing, RequestPermissionActivity starts; if all
                // are granted, the home activity opens with a fade instead.
                if (AppPrefs.isShowActivityPermission(context)) {
                    if (PermissionChecker.hasAllPermissions(context)) {
                        Intent homeIntent = new Intent(this.context, IntroFlags.homeActivity);
                        startActivity(homeIntent);
                        finish();
                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    } else {
                        Intent mainIntent = new Intent(context, RequestPermissionActivity.class);
                        startActivity(mainIntent);
                    }


                } else {
                    Intent homeIntent = new Intent(this.context, IntroFlags.homeActivity);
                    startActivity(homeIntent);
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }

                finish();
            }
        }

        // Reached on every branch, so the splash never stays behind whichever screen was started.
        finish();
        Logger.log("AdsV3 -----------------------------END SPLASH---------------");

    }

    public final void showOpenAds() {

        // Mode 0 shows the app-open ad through the application singleton's appOpenManager, with
        // AdCloseCallback as the close handler. Any other mode skips the ad and calls loadMain at
        // once. MyApplication.instance is already set, because the application's onCreate runs
        // before any activity.
        int currentMode = AppPrefs.getOpenAdsMode(getApplicationContext());
        if (currentMode == 0) {
            Logger.log("AdsV3 Admob Openads -> showAdsOpenV2 -> ADMOB_OPEN_MODE");
            MyApplication.instance.appOpenManager.showAdIfAvailable(this, new AdCloseCallback(this));
        } else {
            loadMain();
        }

    }

    public final void showLoadingAds() {
        // The bar jumps to 100% before any ad shows, whichever branch follows.
        percentText.setText("100%");
        progressBar.setProgress(100);

        final BaseActivity activity = this.context;

        if (AppPrefs.isAdsLoaded(activity)) {
            showOpenAds();
        } else {
            Logger.log("AdsV3 Splash => showAdsWhenOpenApp : " + AppPrefs.isAdsLoaded(activity) + " and inter: " + AdsHelper.interstitialIds);

            if (AppPrefs.isAdsLoaded(activity)) {
                showOpenAds();
            } else {
                // Display the interstitial
                Logger.log("AdsV3 Splash => INTER_ADS Loaded -> Show Ads Inter");
                // When no ad is reported loaded, an interstitial is requested, with NavigationTask
                // code 1 as what runs after it.
                AdsHelper.showInterAds(activity, true, new NavigationTask(1, this));
            }
        }
    }
}
