/*
 * Keeps the app's ad and start-up switches in one private SharedPreferences file. Every getter
 * opens the file through prefs and reads one key with a fixed default, and every setter writes one
 * key with apply, so this class caches nothing and a write shows in the next read. Several getters
 * are second names that read the same key. syncSettings is the one step that copies data out of
 * the file: it fills AdsHelper's four static id arrays. Those arrays change only when syncSettings
 * runs again.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import ads.AdConstants;
import ads.AdsHelper;

/**
 * Ad and start-up settings in one SharedPreferences file (PREFS_NAME, also read as prefsName).
 * The remote config writes most keys (AdConfigFetchListener); the getters read them with the
 * defaults that apply before any config arrived.
 */
public abstract class AppPrefs {

    /**
     * Both PREFS_NAME and prefsName hold this name, so code using either one reads the same file.
     */
    public static final String PREFS_NAME = "AdsPreferences";
    public static final String prefsName = PREFS_NAME;

    public static final String KEY_PREMIUM = "Premium";
    public static final String KEY_REMOVE_ADS = "RemoveAds";
    public static final String KEY_APP_REVIEW_ADMOB = "AppReviewAdmob";
    public static final String KEY_LOCK_ADS = "IsLockAds";
    public static final String KEY_RELOAD_NATIVE_ADS = "ReloadNativeAds";
    public static final String KEY_ACTIVE_OFFER_WALL = "active_offer_wall";
    public static final String KEY_WATER_FALL_TYPE = "WaterFallType";
    public static final String KEY_OPEN_ADS_MODE = "OpenAdsMode";
    public static final String KEY_SHOW_RATE = "ShowRate";
    public static final String KEY_TIME_DELAY_LOAD_ADS = "TimeDelayLoadAds";
    public static final String KEY_ONLY_OPEN_ADS = "StartAppWithOnlyOpenAds";
    public static final String KEY_SHOW_ACTIVITY_PERMISSION = "ShowActivityPermission";
    public static final String KEY_LANGUAGE = "LanguageSelected";
    public static final String KEY_ADS_SIZE = "AdsSize";
    public static final String KEY_DEMO = "IsDemo";
    public static final String KEY_TEST_DEVICE = "TestDevice";
    public static final String KEY_IS_DIV = "IsDiv";
    public static final String KEY_BANNER_ID = "BannerId";
    public static final String KEY_INTER_ID = "InterId";
    public static final String KEY_OPEN_ID = "OpenId";
    public static final String KEY_NATIVE_ID = "NativeId";
    public static final String KEY_REWARD_ID = "RewardId";

    /**
     * Opens the file again on every call; the framework returns the same instance for the same
     * name.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply writes in the background without a result, so a failed write is not reported to the
     * caller.
     */
    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** A bought premium version: no ad is loaded or shown. */
    public static boolean isPremium(Context context) {
        // Defaults to false, so a missing key counts as not bought.
        return prefs(context).getBoolean(KEY_PREMIUM, false);
    }

    /** Ads removed by the user: native slots stay hidden. */
    public static boolean isAdsRemoved(Context context) {
        return prefs(context).getBoolean(KEY_REMOVE_ADS, false);
    }

    /** The app is under store review: no ad is loaded or shown. */
    public static boolean isAppReviewed(Context context) {
        return prefs(context).getBoolean(KEY_APP_REVIEW_ADMOB, false);
    }

    public static void setAppReviewAdmob(Context context, boolean reviewed) {
        prefs(context).edit().putBoolean(KEY_APP_REVIEW_ADMOB, reviewed).apply();
    }

    /** This version is locked by the remote config (IsLockAds). */
    public static boolean isAdsBlocked(Context context) {
        return prefs(context).getBoolean(KEY_LOCK_ADS, false);
    }

    public static boolean getReloadNativeAds(Context context) {
        return prefs(context).getBoolean(KEY_RELOAD_NATIVE_ADS, false);
    }

    public static boolean isActiveOfferWall(Context context) {
        return prefs(context).getBoolean(KEY_ACTIVE_OFFER_WALL, false);
    }

    /** Same flag as isActiveOfferWall. */
    public static boolean isOfferWallEnabled(Context context) {
        return isActiveOfferWall(context);
    }

    /** The waterfall type of the remote config: 0 gives a failed slot up. */
    public static int getActiveOfferWallType(Context context) {
        // Defaults to 0, so before any config a failed slot is given up.
        return prefs(context).getInt(KEY_WATER_FALL_TYPE, 0);
    }

    /** Same value as getActiveOfferWallType. */
    public static int getOfferWallState(Context context) {
        return getActiveOfferWallType(context);
    }

    /**
     * Stores the waterfall type that getActiveOfferWallType and getOfferWallState read.
     */
    public static void the_super_adz(Context context, int waterFallType) {
        putInt(context, KEY_WATER_FALL_TYPE, waterFallType);
    }

    /** 0 shows app-open ads. */
    public static int getOpenAdsMode(Context context) {
        // Defaults to 0, so app-open ads show until a config stores another mode.
        return prefs(context).getInt(KEY_OPEN_ADS_MODE, 0);
    }

    /** Same value as getOpenAdsMode. */
    public static int getAdmobOpenMode(Context context) {
        return getOpenAdsMode(context);
    }

    public static void setOpenAdsMode(Context context, int mode) {
        putInt(context, KEY_OPEN_ADS_MODE, mode);
    }

    /** The show_rate of the remote config: 0 shows the app-open ad after the splash interstitial. */
    public static int getAdStatus(Context context) {
        return prefs(context).getInt(KEY_SHOW_RATE, 0);
    }

    /**
     * Stores the show_rate value that getAdStatus reads.
     */
    public static void AirpushAppID(Context context, int showRate) {
        putInt(context, KEY_SHOW_RATE, showRate);
    }

    /** How many interstitial requests pass between two shown interstitials. */
    public static int getTimeShowAds(Context context) {
        // Defaults to 1 when no config set a count.
        return prefs(context).getInt(KEY_TIME_DELAY_LOAD_ADS, 1);
    }

    public static void setTimeDelayLoadAds(Context context, int count) {
        putInt(context, KEY_TIME_DELAY_LOAD_ADS, count);
    }

    /** The splash shows only the app-open ad, no interstitial. */
    public static boolean isAdsLoaded(Context context) {
        return prefs(context).getBoolean(KEY_ONLY_OPEN_ADS, false);
    }

    public static boolean isShowActivityPermission(Context context) {
        // Defaults to true, so the permission screen can show before any config arrives.
        return prefs(context).getBoolean(KEY_SHOW_ACTIVITY_PERMISSION, true);
    }

    /** Same flag as isShowActivityPermission. */
    public static boolean needsPermission(Context context) {
        return isShowActivityPermission(context);
    }

    /** The language code chosen on the language screen, null before any choice. */
    public static String getSelectedLanguage(Context context) {
        return prefs(context).getString(KEY_LANGUAGE, null);
    }

    /** A banner of the stored size stands in the intro screens instead of a native ad. */
    public static boolean useSizedIntroAd(Context context) {
        // AdsSize defaults to 0, so this is false until a positive size is stored.
        return prefs(context).getInt(KEY_ADS_SIZE, 0) > 0;
    }

    public static void isdemo(Context context, boolean demo) {
        prefs(context).edit().putBoolean(KEY_DEMO, demo).apply();
    }

    public static void setTestDevice(Context context, String ids) {
        putString(context, KEY_TEST_DEVICE, ids);
    }

    public static void setIsDiv(Context context, String isDiv) {
        putString(context, KEY_IS_DIV, isDiv);
    }

    public static void setBannerId(Context context, String ids) {
        putString(context, KEY_BANNER_ID, ids);
    }

    public static void setInterId(Context context, String ids) {
        putString(context, KEY_INTER_ID, ids);
    }

    public static void setOpenId(Context context, String ids) {
        putString(context, KEY_OPEN_ID, ids);
    }

    public static void setNativeId(Context context, String ids) {
        putString(context, KEY_NATIVE_ID, ids);
    }

    public static void setRewardId(Context context, String ids) {
        putString(context, KEY_REWARD_ID, ids);
    }

    /**
     * Hands the stored ad unit ids (pipe-separated lists, AdConstants' ones until a config
     * stored others) to AdsHelper, whose retry counters index them.
     */
    public static void syncSettings(Context context) {
        SharedPreferences sp = prefs(context);
        AdsHelper.bannerIds = sp.getString(KEY_BANNER_ID, AdConstants.bannerConfig).split("\\|");
        AdsHelper.interstitialIds = sp.getString(KEY_INTER_ID, AdConstants.splashConfig).split("\\|");
        AdsHelper.appOpenIds = sp.getString(KEY_OPEN_ID, AdConstants.appOpenConfig).split("\\|");
        AdsHelper.nativeIds = sp.getString(KEY_NATIVE_ID, AdConstants.nativeConfig).split("\\|");
    }
}
