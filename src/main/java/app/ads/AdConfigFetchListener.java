/*
 * Turns a finished config fetch into stored ad settings and then starts the splash task. On
 * success, onComplete reads one string parameter, reverses it and Base64-decodes it into a JSON
 * array. It copies fields of the array's first object into the app's private SharedPreferences,
 * some directly and some through AppPrefs setters. A random draw picks one of two ad ID sets, and
 * a check against the installed versionCode may then lock ads or replace those IDs. A failed
 * fetch, or any exception inside the parse block, shows a toast and reports a load failure to the
 * holder instead of starting the splash task.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import c3.o_2;

import com.fentetor.flashlight.flashalert.sosflash.SplashActivity;
import com.google.android.gms.internal.ads.j_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;

import logging.Logger;

import nb.g_2;

import ob.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import navigation.SplashTask;

import ads.AdConstants;

import library.info.TypedHolder;

/**
 * Handles the Remote Config fetch result: decodes the config payload, stores the ad and app
 * settings in {@link SharedPreferences} and starts the splash task.
 * <p>
 * The same holder type is used at two levels: the listener itself carries the request holder
 * in {@code context} and the remote config in {@code holder}; the request holder carries the
 * API service, the {@link Context} and the splash callback.
 */
public final class AdConfigFetchListener implements OnCompleteListener<Boolean> {
    public final Object apiService;
    public final Object context;
    public final Object holder;

    /**
     * Stores the three references as given, with no checks. onComplete casts them later, so a
     * wrong type only shows up as a ClassCastException when the fetch completes.
     */
    public AdConfigFetchListener(Object apiService, Object context, Object holder) {
        this.apiService = apiService;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void onComplete(Task<Boolean> result) {
        // A failed task skips all parsing and goes to the else branch, which only toasts and
        // reports the failure, leaving stored preferences unchanged.
        if (result.isSuccessful()) {
            result.getResult().booleanValue();

            // The outer listener's context field holds the request holder, from which the Android
            // Context and the TypedHolder are taken further down.
            AdConfigFetchListener request = (AdConfigFetchListener) this.context;
            nb.b_2 remoteConfig = (nb.b_2) this.holder;

            // Captured before the installed versionCode is written into AdConstants.configVersion,
            // so the log line below shows the value held before this call.
            int VersionCodeCurrently = AdConstants.configVersion;

            //api Requests
            ob.h_2 configHandler = remoteConfig.h;
            String urlCall;
            // The key is looked up in the container from c.c() first, and in the one from d.c()
            // only if that gives null. A null container and a missing key (JSONException) both
            // count as a miss.
            d_2 activeConfig = configHandler.c.c();
            if (activeConfig != null) {
                try {
                    urlCall = activeConfig.b.getString("app_flash_alert_jdoe");
                } catch (JSONException e) {
                    urlCall = null;
                }
            } else {
                urlCall = null;
            }
            if (urlCall != null) {
                // notify the config listeners about the activated value
                d_2 activatedConfig = configHandler.c.c();
                if (activatedConfig != null) {
                    // Only on a hit in the first container: the set a is locked while each g_2 in
                    // it gets an o_2 task, built with the key and that same container, handed to
                    // b.
                    synchronized (configHandler.a) {
                        for (g_2 listener : (HashSet<g_2>) configHandler.a) {
                            configHandler.b.execute(new o_2(listener, "app_flash_alert_jdoe", activatedConfig, 6));
                        }
                    }
                }
            } else {
                // fall back to the default config
                d_2 defaultConfig = configHandler.d.c();
                if (defaultConfig != null) {
                    try {
                        urlCall = defaultConfig.b.getString("app_flash_alert_jdoe");
                    } catch (JSONException e) {
                        urlCall = null;
                    }
                } else {
                    urlCall = null;
                }
                // Both lookups missed, so a warning is logged and the empty string is used. That
                // string later fails JSON parsing and ends in the failure path.
                if (urlCall == null) {
                    Log.w("FirebaseRemoteConfig",
                            String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                            "app_flash_alert_jdoe"));
                    urlCall = "";
                }
            }

            Context context = (Context) request.context;
            TypedHolder adsdata = (TypedHolder) request.holder;

            Log.e("callAPI request Ai", "token: ".concat(urlCall));
            // the payload is a reversed Base64 string
            String jObjecttoStr;
            // The stored value is Base64 text written backwards, so reversing it puts the padding
            // back at the end before decoding with default flags. For example, "YWI=" would be
            // stored as "=IWY". Any decode error leaves the string null.
            try {
                StringBuilder builder = new StringBuilder();
                builder.append(urlCall);
                builder.reverse();
                byte[] decoded = Base64.decode(builder.toString().getBytes("UTF-8"), 0);
                jObjecttoStr = new String(decoded, "UTF-8");
            } catch (Exception e) {
                Logger.log("Error: " + e.getMessage());
                jObjecttoStr = null;
            }
            Log.e("callAPI request Ai", "dataString: " + jObjecttoStr);

            try {
                // Everything from here to the splash start shares one catch. A null or non-array
                // string, an empty array, a missing key or a non-numeric number field sends the
                // whole block to the failure handler.
                JSONArray jsonarray = new JSONArray(jObjecttoStr);
                JSONObject jsonObject = jsonarray.getJSONObject(0);

                Log.e("callAPI request Ai", "jsonObject has_div: " + jsonObject.getString("has_div"));//get has Div
                jsonObject.getString("has_div");

                final String WATER_FALL_TYPE = jsonObject.getString("WATER_FALL_TYPE");

                final String OPEN_ADS_MODE = jsonObject.getString("OPEN_ADS_MODE");

                final String show_rate = jsonObject.getString("show_rate");

                final String me_div = jsonObject.getString("me_div");
                final String ma_div = jsonObject.getString("ma_div");

                //Mediation is_div
                final String is_div_me = jsonObject.getString("me_is");
                final String is_div_ma = jsonObject.getString("ma_is");
                //test Devices
                final String Test_device_me = jsonObject.getString("me_it");
                final String Test_device_ma = jsonObject.getString("ma_it");
                //Banner
                final String Banner_me = jsonObject.getString("me_b");
                final String Banner_ma = jsonObject.getString("ma_b");
                //Inter
                final String Inter_me = jsonObject.getString("me_i");
                final String Inter_ma = jsonObject.getString("ma_i");
                //open
                final String open_me = jsonObject.getString("me_o");
                final String open_ma = jsonObject.getString("ma_o");
                //native
                final String native_me = jsonObject.getString("me_n");
                final String native_ma = jsonObject.getString("ma_n");
                //reward
                final String RewardVideo_me = jsonObject.getString("me_r");
                final String RewardVideo_ma = jsonObject.getString("ma_r");
                // These flags are true only for the string "1", in any case. Any other string,
                // such as "0" or "true", gives false, and a missing key throws.
                boolean active_offer_wall = jsonObject.getString("active_offer_wall").equalsIgnoreCase("1");
                boolean MEDIATION = jsonObject.getString("mediation").equalsIgnoreCase("1");
                boolean SHOWADS = jsonObject.getString("has_show").equalsIgnoreCase("1");
                boolean ShowAdsExitApp = jsonObject.getString("showAdsExitApp").equalsIgnoreCase("1");
                boolean ReloadNativeAds = jsonObject.getString("ReloadNativeAds").equalsIgnoreCase("1");
                boolean StartAppWithoutingMainActivity = jsonObject.getString("startAppWithOnlyOpenAds").equalsIgnoreCase("1");

                boolean AppLive = jsonObject.getString("AppLive").equalsIgnoreCase("1");

                boolean AppReviewAdmob = jsonObject.getString("AppReviewAdmob").equalsIgnoreCase("1");

                String TimeDelayLoadAds = jsonObject.getString("timeDelayLoadAds");

                //Active Offer wall
                SharedPreferences.Editor editor = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                // Each setting is written with its own editor and apply(). If a later read throws,
                // the preferences already applied above stay changed, while the catch sets
                // FistOpen to true.
                editor.putBoolean("active_offer_wall", active_offer_wall);
                editor.apply();

                // parseInt needs a plain integer string: "3" stores 3, while "3s" throws
                // NumberFormatException and aborts the rest of the block.
                AppPrefs.setTimeDelayLoadAds(context, Integer.parseInt(TimeDelayLoadAds));//Time loadAds
                //App Live
                SharedPreferences.Editor editor1_1 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor1_1.putBoolean("AppLive", AppLive);
                editor1_1.apply();

                // Unlike the "1" flags above, getBoolean needs a JSON boolean or a "true"/"false"
                // string, so a payload value of "1" throws here.
                boolean Admob_Collapsible = jsonObject.getBoolean("admobCollapsible");
                SharedPreferences.Editor editor5 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor5.putBoolean("admobCollapsible", Admob_Collapsible);
                editor5.apply();

                boolean BanMenu_Show_Bottom = jsonObject.getBoolean("bannerShowBottom");
                SharedPreferences.Editor editor6 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor6.putBoolean("bannerShowBottom", BanMenu_Show_Bottom);
                editor6.apply();

                AppPrefs.setAppReviewAdmob(context, AppReviewAdmob);

                SharedPreferences.Editor editor1 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor1.putBoolean("ReloadNativeAds", ReloadNativeAds);
                editor1.apply();

                SharedPreferences.Editor editor2 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor2.putBoolean("Mediation", MEDIATION);
                editor2.apply();

                SharedPreferences.Editor editor3 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor3.putBoolean("ShowAds", SHOWADS);
                editor3.apply();

                SharedPreferences.Editor editor31 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor31.putBoolean("ShowAdsExitApp", ShowAdsExitApp);
                editor31.apply();

                SharedPreferences.Editor editor32 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor32.putBoolean("StartAppWithOnlyOpenAds", StartAppWithoutingMainActivity);
                editor32.apply();

                //Applovin
                String ApplovinBannerId = jsonObject.getString("ApplovinBannerId");
                SharedPreferences.Editor editor7 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor7.putString("ApplovinBannerId", ApplovinBannerId);
                editor7.apply();

                String ApplovinInterId = jsonObject.getString("ApplovinInterId");
                SharedPreferences.Editor editor8 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor8.putString("ApplovinInterId", ApplovinInterId);
                editor8.apply();

                String ApplovinNativeId = jsonObject.getString("ApplovinNativeId");
                SharedPreferences.Editor editor9 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor9.putString("ApplovinNativeId", ApplovinNativeId);
                editor9.apply();

                String ApplovinOpemId = jsonObject.getString("ApplovinOpemId");
                SharedPreferences.Editor editor10 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor10.putString("ApplovinOpemId", ApplovinOpemId);
                editor10.apply();

                //Unity
                String UnityGameId = jsonObject.getString("UnityInterId");
                SharedPreferences.Editor editor11 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor11.putString("UnityInterId", UnityGameId);
                editor11.apply();

                //Banner id
                String UnityBannerId = jsonObject.getString("UnityBannerId");
                SharedPreferences.Editor editor12 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor12.putString("UnityBannerId", UnityBannerId);
                editor12.apply();

                //projectId
                String UnityProjectId = jsonObject.getString("UnityProjectId");
                SharedPreferences.Editor editor13 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor13.putString("UnityProjectId", UnityProjectId);
                editor13.apply();

                //StartApp
                String StartappId = jsonObject.getString("StartappId");
                SharedPreferences.Editor editor24 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor24.putString("StartappId", StartappId);
                editor24.apply();

                //AppNextID
                String AppNext_id = jsonObject.getString("AppNextId");
                SharedPreferences.Editor editor31_1 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor31_1.putString("AppNextId", AppNext_id);
                editor31_1.apply();

                // getInt accepts a JSON number or a numeric string. The value is stored under
                // AdsSize, not the payload's adsSize spelling, so readers must use the stored key.
                int adsSizes = jsonObject.getInt("adsSize");
                SharedPreferences.Editor editor31_2 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor31_2.putInt("AdsSize", adsSizes);
                editor31_2.apply();

                int adsSizeIntro = jsonObject.getInt("adsSizeIntro");
                SharedPreferences.Editor editor31_3 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor31_3.putInt("AdsSizeIntro", adsSizeIntro);
                editor31_3.apply();

                boolean isDebug = jsonObject.getBoolean("isDebug");
                SharedPreferences.Editor editor31_4 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor31_4.putBoolean("isDebug", isDebug);
                editor31_4.apply();

                //Update Api
                AppPrefs.the_super_adz(context, Integer.parseInt(WATER_FALL_TYPE));

                AppPrefs.setOpenAdsMode(context, Integer.parseInt(OPEN_ADS_MODE));

                AppPrefs.AirpushAppID(context, Integer.parseInt(show_rate));

                final int mediationDiv = Integer.parseInt(me_div);
                final int mediationDiv1 = Integer.parseInt(ma_div);

                final Random random = new Random();
                // The draw is uniform over me_div..ma_div inclusive. With 0 and 3, nextInt(4)
                // gives 0 to 3, so the ma set wins 3 times in 4. A lower bound of 1 or more always
                // picks ma, and both at 0 always picks me. If ma_div is below me_div the bound is
                // not positive, nextInt throws and the block fails.
                final int random_mediation = random.nextInt(mediationDiv1 - mediationDiv + 1) + mediationDiv;

                // Each branch writes the isdemo flag and the same seven settings from a single
                // suffix set, so the stored IDs never mix the two sets.
                if (random_mediation > 0) {
                    AppPrefs.isdemo(context, false);
                    AppPrefs.setTestDevice(context, Test_device_ma);
                    AppPrefs.setIsDiv(context, is_div_ma);
                    AppPrefs.setBannerId(context, Banner_ma);
                    AppPrefs.setInterId(context, Inter_ma);
                    AppPrefs.setOpenId(context, open_ma);
                    AppPrefs.setNativeId(context, native_ma);
                    AppPrefs.setRewardId(context, RewardVideo_ma);
                } else {
                    AppPrefs.isdemo(context, true);
                    AppPrefs.setTestDevice(context, Test_device_me);
                    AppPrefs.setIsDiv(context, is_div_me);
                    AppPrefs.setBannerId(context, Banner_me);
                    AppPrefs.setInterId(context, Inter_me);
                    AppPrefs.setOpenId(context, open_me);
                    AppPrefs.setNativeId(context, native_me);
                    AppPrefs.setRewardId(context, RewardVideo_me);
                }

                // Reset before the version check, so a lock stored by an earlier run does not
                // persist when the installed version is no longer listed.
                SharedPreferences.Editor editor25 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor25.putBoolean("IsLockAds", false);
                editor25.apply();

                Logger.log("Currently Version Code: " + VersionCodeCurrently + "  Server: " + jsonObject.getInt("version"));

                try {
                    // The installed versionCode replaces AdConstants.configVersion. If the package
                    // lookup fails, the previous value stays and is what gets compared below.
                    PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    AdConstants.configVersion = pInfo.versionCode;

                    Logger.log("Get Currently Version Code: " + AdConstants.configVersion);

                } catch (PackageManager.NameNotFoundException e) {
                    Logger.log("Error: " + e.getMessage());
                }

                // When the installed version is below the payload's version, neither branch runs
                // and the IDs from the random draw stay. Example: with installed 13 and version
                // 13, version_locked "12,13" gives a lock, while "12" takes the else branch.
                if (AdConstants.configVersion >= jsonObject.getInt("version")) {

                    String currVerCode = AdConstants.configVersion + "";
                    String verLocked = jsonObject.getString("version_locked");
                    Logger.log("Update Id Ads with Current VersionCode -> check version_Locked: " + verLocked);
                    // version_locked is a list of version codes; the installed one must be a whole
                    // entry, so version 12 does not match a list such as "112".
                    if (Arrays.asList(verLocked.split("\\D+")).contains(currVerCode)) {
                        Logger.log("Update Id Ads with Current VersionCode is Locked ads");
                        //Locked
                        SharedPreferences.Editor editor5_1 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editor5_1.putBoolean("IsLockAds", true);
                        editor5_1.apply();

                        AppPrefs.setTimeDelayLoadAds(context,1);//Time loadAds
                        AppPrefs.setAppReviewAdmob(context, true);

                        SharedPreferences.Editor editor2_2 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                        editor2_2.putBoolean("isDebug", true);
                        editor2_2.apply();

                    } else {
                        Logger.log("Update Id Ads with Current VersionCode OK------->");
                        //version Ok
                        AppPrefs.isdemo(context, true);
                        AppPrefs.setTestDevice(context, jsonObject.getString("ver_it"));
                        AppPrefs.setIsDiv(context, jsonObject.getString("ver_is"));
                        AppPrefs.setBannerId(context, jsonObject.getString("ver_b"));
                        AppPrefs.setInterId(context, jsonObject.getString("ver_i"));
                        AppPrefs.setOpenId(context, jsonObject.getString("ver_o"));
                        AppPrefs.setNativeId(context, jsonObject.getString("ver_n"));
                        AppPrefs.setRewardId(context, jsonObject.getString("ver_r"));
                    }
                }
                //------------------------------
                boolean isDebug_1 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("isDebug", false);
                if (isDebug_1)
                    Toast.makeText(context, "Debug Mode", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(context, "Hi!", Toast.LENGTH_SHORT).show();
                //------------------------------
                SharedPreferences.Editor editor_1 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                // FistOpen ends false only on this success path. The catch below sets it true.
                editor_1.putBoolean("FistOpen", false);
                editor_1.apply();

                j_2.g(context,"callAPI Api call done");

                Logger.log("loadSDKdata onAdLoaded");

                //start the splash task
                SplashActivity activity = (SplashActivity) adsdata.value;
                new SplashTask(activity).execute(new Void[0]);

            } catch (Exception e) {
                // Handles any exception thrown inside the parse block. The message passed to
                // reportLoadFailure carries the exception text.
                Toast.makeText(context, "Ops!", Toast.LENGTH_SHORT).show();
                Logger.log("callAPI Parse error: " + e);

                SharedPreferences.Editor editor1 = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor1.putBoolean("FistOpen", true);
                editor1.apply();
                adsdata.reportLoadFailure("callAPI Parse error: " + e);
            }
        } else {
            // Failed fetch: the request holder supplies the Context for the toast and the
            // TypedHolder that receives the failure report. FistOpen and the other preferences are
            // not touched here.
            AdConfigFetchListener request = (AdConfigFetchListener) this.context;
            Toast.makeText((Context) request.context, "onFailure", Toast.LENGTH_SHORT).show();
            Logger.log("callAPI ->onFailure :  Fetch failed");
            ((TypedHolder) request.holder).reportLoadFailure("callAPI Api call error"+"Fetch failed");
        }
    }
}
