/*
 * Follows the splash screen's routing under Robolectric. Each run builds a SplashActivity, moves
 * the main looper on and reads which screen it starts, while the test changes the stored settings
 * between runs. Remote settings are read from a local file whose path is put in a system property
 * before a run. With no property set, the fetch fails and the failure path is checked. Flags
 * stored in the AppPrefs settings file move the route through language, intro, permission and
 * home. After each test, the property, the ad fill and the cached interstitial are cleared, so one
 * test's settings or ad cannot reach the next.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;
import com.sdk.permission.RequestPermissionActivity;
import com.solmelin.MainFlashLightActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;

import ads.AdsHelper;
import app.ads.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Granting all three lets the route pass the permission step, and the same set is denied again
     * later.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS};

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the settings file named by AppPrefs.prefsName, which the route reads and a
     * successful fetch writes.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE);

    /**
     * Runs after every test, so the next test starts with no settings source, no filled ad and no
     * cached interstitial.
     */
    @After
    public void clearSource() {
        System.clearProperty(nb.b_2.SOURCE_PROPERTY);
        MobileAds.noFill();
        AdsHelper.interstitialAd = null;
    }

    /** Starts the splash, runs the main looper until it opens a screen, and names that screen. */
    private String route() {
        // setup() runs the whole start, including any work the splash posts to the main looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Tries up to 100 steps of 100 ms, ten simulated seconds, to find a started intent. If
        // none appears, next stays null and getComponent below throws, which fails the test.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The splash must finish itself when it hands over.
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void loadMainTakesTheRouteTheSettingsAsk() {
        // With nothing stored, the route stops at language selection, and each flag stored below
        // moves it one step further.
        assertEquals(LanguageStartActivity.class.getName(), route());
        prefs.edit().putString("LanguageSelected", "en").commit();
        assertEquals(WelcomeActivity.class.getName(), route());
        prefs.edit().putBoolean("IntroSetupFistOpen", false).commit();
        // With the intro seen but permissions missing, the route goes to the permission screen,
        // and granting them leads home.
        assertEquals(RequestPermissionActivity.class.getName(), route());
        shadowOf(app).grantPermissions(PERMISSIONS);
        assertEquals(MainFlashLightActivity.class.getName(), route());

        // With the permission step turned off, home opens whatever is granted.
        shadowOf(app).denyPermissions(PERMISSIONS);
        // The activity is only created, not resumed, and the test calls loadMain itself once
        // ShowActivityPermission is stored as false.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        prefs.edit().putBoolean("ShowActivityPermission", false).commit();
        splash.loadMain();
        Intent started;
        String last = null;
        // Drains every intent that loadMain started and keeps the last one handed back, which must
        // be the home screen.
        while ((started = shadowOf(splash).getNextStartedActivity()) != null) {
            last = started.getComponent().getClassName();
        }
        assertEquals(MainFlashLightActivity.class.getName(), last);
    }

    @Test
    public void storedThemeIsAppliedAtStart() {
        // The night mode is static, so the test starts from follow-system and puts it back at the
        // end.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Running the application's onCreate again with no theme stored must leave the mode alone.
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        // The theme lives in its own preferences file, ArDrawSketch_01, not in the AppPrefs one.
        SharedPreferences theme = app.getSharedPreferences("ArDrawSketch_01", Context.MODE_PRIVATE);
        theme.edit().putBoolean("isDarkTheme", true).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        theme.edit().putBoolean("isDarkTheme", false).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void fetchFailureIsReportedAndTheRouteGoesOn() {
        assertEquals(LanguageStartActivity.class.getName(), route());
        // With no settings source, the fetch fails, this toast is shown, and the route still
        // reaches language selection.
        assertEquals("onFailure", ShadowToast.getTextOfLatestToast());
        // FistOpen keeps its default of true and no BannerId is stored, so a failed fetch saves
        // nothing.
        assertTrue(prefs.getBoolean("FistOpen", true));
        assertNull(prefs.getString("BannerId", null));
        // The first logged event names the failure and carries the error text in its value bundle.
        Object[] event = FirebaseAnalytics.getInstance(app).events.get(0);
        assertEquals("load_sdk_faild", event[0]);
        assertEquals("callAPI Api call errorFetch failed", ((Bundle) event[1]).getString("value"));
    }

    @Test
    public void fetchedSettingsAreStoredBeforeTheRouteGoesOn() throws Exception {
        JSONObject settings = new JSONObject();
        // Each text setting gets "<key>-value" as its value so they can be told apart. The number
        // settings below are written to the JSON as strings.
        String[] texts = {"has_div", "me_is", "ma_is", "me_it", "ma_it", "me_n", "ma_n", "me_r", "ma_r", "ma_i",
                "me_o", "ma_o", "ApplovinBannerId", "ApplovinInterId", "ApplovinNativeId", "ApplovinOpemId",
                "UnityInterId", "UnityBannerId", "UnityProjectId", "StartappId", "AppNextId", "version_locked"};
        for (String key : texts) {
            settings.put(key, key + "-value");
        }
        String[] numbers = {"WATER_FALL_TYPE", "2", "OPEN_ADS_MODE", "1", "show_rate", "1", "me_div", "0", "ma_div", "0",
                "active_offer_wall", "1", "mediation", "0", "has_show", "1", "showAdsExitApp", "1", "ReloadNativeAds", "0",
                "startAppWithOnlyOpenAds", "1", "AppLive", "1", "AppReviewAdmob", "0", "timeDelayLoadAds", "3"};
        // The array holds key and value pairs, read two at a time.
        for (int i = 0; i < numbers.length; i += 2) {
            settings.put(numbers[i], numbers[i + 1]);
        }
        // These are pipe-separated id lists, and BannerId is expected to keep the me_b list whole
        // rather than the ma_b one.
        settings.put("me_i", "inter-me|inter-2|inter-3|inter-4");
        settings.put("me_b", "banner-me|banner-2|banner-3|banner-4").put("ma_b", "banner-ma");
        settings.put("admobCollapsible", false).put("bannerShowBottom", true).put("isDebug", false);
        settings.put("adsSize", 0).put("adsSizeIntro", 90).put("version", 999);
        useSettings(settings);

        assertEquals(LanguageStartActivity.class.getName(), route());
        assertEquals("Hi!", ShadowToast.getTextOfLatestToast());
        assertEquals(false, prefs.getBoolean("FistOpen", true));
        assertEquals("banner-me|banner-2|banner-3|banner-4", prefs.getString("BannerId", null));
        // The 3 read through getTimeShowAds can only come from timeDelayLoadAds, the only setting
        // given 3, and adsSizeIntro 90 is expected under AdsSizeIntro.
        assertEquals(1, AppPrefs.getOpenAdsMode(app));
        assertEquals(3, AppPrefs.getTimeShowAds(app));
        assertEquals(90, prefs.getInt("AdsSizeIntro", 0));
        assertTrue(AppPrefs.isAdsLoaded(app));

        // Splash interstitial: loaded while the progress runs, shown, and its dismissal goes on.
        settings.put("startAppWithOnlyOpenAds", "0");
        // A new temp file is written and the property now points to it.
        useSettings(settings);
        MobileAds.fill("Head", "Body", "Maker", "Install", 900L);
        AdsHelper.timeShowAdsCount = 1000;
        assertEquals(LanguageStartActivity.class.getName(), route());
        // The 900 given to fill comes back under AdRevenueMicros_USD, so the ad shown during this
        // run had its revenue stored.
        assertEquals(900L, prefs.getLong("AdRevenueMicros_USD", 0L));
    }

    private static void useSettings(JSONObject settings) throws Exception {
        // The payload is the settings array as UTF-8 JSON, encoded in Base64 without line breaks
        // and then reversed character by character.
        String payload = new StringBuilder(Base64.encodeToString(new JSONArray().put(settings).toString().getBytes("UTF-8"),
                Base64.NO_WRAP)).reverse().toString();
        // Each call writes a new temp file, so fresh settings never overwrite the file an earlier
        // run read.
        File source = File.createTempFile("remote-config", ".json");
        try (FileWriter out = new FileWriter(source)) {
            // The payload sits under a single key of a JSON object.
            out.write(new JSONObject().put("app_flash_alert_jdoe", payload).toString());
        }
        System.setProperty(nb.b_2.SOURCE_PROPERTY, source.getPath());
    }
}
