/*
 * Robolectric tests of the ad flow across AdsHelper, AdMobHelper, AppOpenAdManager and the
 * screens. Each test sets whether requests fill, drives loads and show requests, and runs the main
 * looper. It then checks the static indexes, slot views, listener outcomes and the totals
 * AdClickTracker keeps in the ad preferences. AdsHelper state is static and outlives a test, so
 * setUp resets it first.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.fentetor.flashlight.flashalert.sosflash.MyApplication;
import com.sdk.introsplash.intro.WelcomeActivity;
import com.sdk.introsplash.language.LanguageStartActivity;

import app.ads.AppPrefs;
import base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdsFlowTest {

    private BaseActivity activity;
    private SharedPreferences prefs;
    private final List<String> outcomes = new ArrayList<>();
    /**
     * Records each outcome as a string, so a test can compare the whole ordered sequence, such as
     * "[failed, dismissed]", in one assert.
     */
    private final ChoiceListener listener = new ChoiceListener() {
        @Override
        public void onSuccess() {
            outcomes.add("dismissed");
        }

        @Override
        public void onFailure(String message) {
            outcomes.add("failed");
        }
    };

    @Before
    public void setUp() {
        // Every test starts with no fill and no cached interstitial, retry budgets of 3, a show
        // count of 1000 and no AdMobHelper singleton, so nothing carries over from an earlier
        // test.
        MobileAds.noFill();
        AdsHelper.timeShowAdsCount = 1000;
        AdsHelper.interstitialAd = null;
        AdsHelper.interIndex = -1;
        AdsHelper.openAdIndex = -1;
        AdsHelper.bannerIndex = -1;
        AdsHelper.nativeIndex = 3;
        AdsHelper.interLoadIndex = 3;
        AdsHelper.openAdRetryCount = 3;
        AdsHelper.showingInterAds = false;
        AdMobHelper.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE);
        // Four ids per format. A load filled on its first try reports index 3 and the last id, as
        // in AdClicks_b3 and AdClicks_n3 below.
        AppPrefs.setBannerId(context, "b0|b1|b2|b3");
        AppPrefs.setInterId(context, "i0|i1|i2|i3");
        AppPrefs.setOpenId(context, "o0|o1|o2|o3");
        AppPrefs.setNativeId(context, "n0|n1|n2|n3");
        AppPrefs.syncSettings(context);
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        MobileAds.noFill();
    }

    private static void idle() {
        // Runs every main-looper task already due; delayed posts, such as the splash show, need
        // idleFor to move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a screen with the settings' banners turned on: it loads a banner into its ad slot. */
    private BaseActivity bannerScreen(Class<? extends BaseActivity> screen) {
        // commit() writes synchronously, before the screen is built and reads the setting.
        prefs.edit().putInt(AppPrefs.KEY_ADS_SIZE, 1).commit();
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void withoutFillEachFormatRetriesThreeTimesThenGivesUpAndTheScreenGoesOn() {
        BaseActivity intro = bannerScreen(WelcomeActivity.class);
        idle();
        // Every banner attempt on the intro screen fails, so its ad area ends hidden.
        assertEquals(View.GONE, intro.findViewById(R.id.ll_ads).getVisibility());
        // Set back to -1 so the language screen's banner begins in the same state as after setUp.
        AdsHelper.bannerIndex = -1;
        BaseActivity language = bannerScreen(LanguageStartActivity.class);
        RelativeLayout slot = language.findViewById(R.id.ll_ads);
        FrameLayout nativeSlot = new FrameLayout(activity);
        AdsHelper.loadNativeSmallAd(activity, nativeSlot);
        AdsHelper.loadInterAd(activity);
        AppOpenAdManager openAds = new AppOpenAdManager();
        openAds.loadAd(activity);
        // One idle lets the retry chain of each of the four formats run to its end.
        idle();

        // Banner: ids 3, 2, 1, 0 tried, then the slot is emptied and its containers hidden.
        assertEquals(-1, AdsHelper.bannerIndex);
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());
        // Small native: four attempts, then the slot is hidden and emptied.
        assertEquals(-1, AdsHelper.nativeIndex);
        assertEquals(View.GONE, nativeSlot.getVisibility());
        assertEquals(0, nativeSlot.getChildCount());
        // Interstitial: four attempts, then marked as not loaded with the retries restored.
        assertEquals(-2, AdsHelper.interIndex);
        assertEquals(3, AdsHelper.interLoadIndex);
        assertNull(AdsHelper.interstitialAd);
        // App open: four attempts, then marked as not loaded.
        assertEquals(-2, AdsHelper.openAdIndex);
        assertFalse(openAds.isLoadingAd);
        assertFalse(openAds.isAdAvailable());

        // A screen asking for an interstitial goes on: the caller hears the failure.
        AdsHelper.showInterAds(activity, false, listener);
        // With interIndex at -2 and no ad cached, the request ends in exactly one failure.
        idle();
        assertEquals("[failed]", outcomes.toString());
    }

    @Test
    public void countGateLetsEveryThirdRequestShowAndDismissalReachesTheCaller() {
        // Each refused request raises timeShowAdsCount by one, and with this setting at 2 the
        // third request shows. Count 0 refuses and goes to 1, count 1 refuses and goes to 2, and
        // count 2 shows and resets to 0.
        prefs.edit().putInt(AppPrefs.KEY_TIME_DELAY_LOAD_ADS, 2).apply();
        MobileAds.fill("Head", "Body", "Maker", "Install", 1500L);
        AdsHelper.loadInterAd(activity);
        idle();
        InterstitialAd first = AdsHelper.interstitialAd;
        assertNotNull(first);
        // Filled on the first try, so the index stays on the last id.
        assertEquals(3, AdsHelper.interIndex);
        // Starts the gate from 0 instead of setUp's 1000.
        AdsHelper.timeShowAdsCount = 0;

        AdsHelper.showInterAds(activity, false, listener);
        idle();
        // The first refused request at count 0 also reloads, replacing the ad.
        assertNotSame(first, AdsHelper.interstitialAd);
        AdsHelper.showInterAds(activity, false, listener);
        idle();
        assertEquals("[failed, failed]", outcomes.toString());
        assertEquals(2, AdsHelper.timeShowAdsCount);

        AdsHelper.showInterAds(activity, false, listener);
        idle();
        assertEquals("[failed, failed, dismissed]", outcomes.toString());
        assertEquals(0, AdsHelper.timeShowAdsCount);
        // The flag is cleared again once the ad is dismissed.
        assertFalse(AdsHelper.showingInterAds);
        // The loaded ad's paid event was tracked.
        assertEquals(1500L, prefs.getLong("AdRevenueMicros_USD", 0L));
    }

    @Test
    public void splashInterstitialShowsBehindTheLoadingDialogAndHidesIt() {
        MobileAds.fill("Head", "Body", "Maker", "Install", 0L);
        AdsHelper.loadInterAd(activity);
        idle();

        AdsHelper.showInterAds(activity, true, listener);
        // A splash request with a loaded ad puts up the loading dialog at once and defers the
        // show, so no outcome is recorded yet.
        AdsConfig loading = AdMobHelper.getInstance().config;
        assertTrue(loading.isShowing());
        assertTrue(outcomes.isEmpty());
        // Moves the clock one second so the delayed show runs; the ad is then shown and dismissed,
        // and the dialog is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        idle();
        assertEquals("[dismissed]", outcomes.toString());
        assertFalse(loading.isShowing());

        // The shown ad cannot show again: the splash caller hears the failure, the dialog goes.
        AdsHelper.showInterAds(activity, true, listener);
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        idle();
        assertEquals("[dismissed, failed]", outcomes.toString());
        // On this failure the dialog config is dropped, not just hidden.
        assertNull(AdMobHelper.getInstance().config);

        // Without a loaded ad the splash caller hears the failure at once.
        AdsHelper.interstitialAd = null;
        // No idle is needed: the failure is reported during the call.
        AdsHelper.showInterAds(activity, true, listener);
        assertEquals("[dismissed, failed, failed]", outcomes.toString());
    }

    @Test
    public void appOpenAdIsKeptFourHoursAndShownOnlyWhileFresh() {
        MobileAds.fill("Head", "Body", "Maker", "Install", 0L);
        AppOpenAdManager openAds = new AppOpenAdManager();
        final List<String> seen = new ArrayList<>();
        AppOpenCallback callback = new AppOpenCallback() {
            @Override
            public void onDismiss() {
                seen.add("dismissed");
            }

            @Override
            public void onFailure() {
                seen.add("failed");
            }
        };
        openAds.loadAd(activity);
        idle();
        assertTrue(openAds.isAdAvailable());
        assertEquals(3, AdsHelper.openAdIndex);

        long now = new Date().getTime();
        // Four hours is the limit: a load from 4 hours minus one minute ago still counts, one from
        // 4 hours plus 1 ms ago does not.
        openAds.loadTime = now - TimeUnit.HOURS.toMillis(4) + 60000L;
        assertTrue(openAds.isAdAvailable());
        openAds.loadTime = now - TimeUnit.HOURS.toMillis(4) - 1L;
        assertFalse(openAds.isAdAvailable());

        // A stale ad is not shown: the caller goes on and a fresh ad is loaded.
        openAds.showAdIfAvailable(activity, callback);
        // The failure comes during the call; the replacement load needs the idle below.
        assertEquals("[failed]", seen.toString());
        idle();
        assertTrue(openAds.isAdAvailable());

        // Coming to the foreground shows the fresh ad; after dismissal another one loads.
        openAds.onActivityStarted(activity);
        openAds.showAdIfAvailable(activity, callback);
        // isShowingAd is true while the ad is up and turns false after the dismissal that idle
        // delivers.
        assertTrue(openAds.isShowingAd);
        idle();
        assertEquals("[failed, dismissed]", seen.toString());
        assertFalse(openAds.isShowingAd);
        assertTrue(openAds.isAdAvailable());
    }

    @Test
    @Config(application = MyApplication.class)
    public void theApplicationsManagerShowsTheAppOpenAdWhenTheAppComesToTheForeground() {
        // The application builds the manager, so this test uses that instance, not a new one.
        AppOpenAdManager openAds = ((BaseApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        // Registered for the activity callbacks: the started screen is the one to show on.
        assertSame(activity, openAds.currentActivity);
        MobileAds.fill("Head", "Body", "Maker", "Install", 700L);
        openAds.loadAd(activity);
        idle();

        // Skipped while an interstitial is on screen, or when app-open ads are off.
        AdsHelper.showingInterAds = true;
        openAds.onStart(ProcessLifecycleOwner.get());
        AdsHelper.showingInterAds = false;
        prefs.edit().putInt(AppPrefs.KEY_OPEN_ADS_MODE, 1).apply();
        openAds.onStart(ProcessLifecycleOwner.get());
        idle();
        // Zero revenue shows that neither skipped onStart call showed the ad.
        assertEquals(0L, prefs.getLong("AdRevenueMicros_USD", 0L));

        prefs.edit().putInt(AppPrefs.KEY_OPEN_ADS_MODE, 0).apply();
        // Mode 0 lets onStart show at once; the 700 micros come from this showing, and a new ad is
        // loaded afterwards.
        openAds.onStart(ProcessLifecycleOwner.get());
        assertTrue(openAds.isShowingAd);
        idle();
        assertFalse(openAds.isShowingAd);
        assertEquals(700L, prefs.getLong("AdRevenueMicros_USD", 0L));
        assertTrue(openAds.isAdAvailable());
    }

    @Test
    public void premiumReviewedRemovedAndBlockedStopLoading() {
        MobileAds.fill("Head", "Body", "Maker", "Install", 0L);
        AppOpenAdManager openAds = new AppOpenAdManager();

        prefs.edit().putBoolean(AppPrefs.KEY_PREMIUM, true).apply();
        // Premium stops loading and showing: no interstitial, no app-open ad, and the show request
        // fails.
        AdsHelper.loadInterAd(activity);
        openAds.loadAd(activity);
        AdsHelper.showInterAds(activity, false, listener);
        idle();
        assertNull(AdsHelper.interstitialAd);
        assertFalse(openAds.isAdAvailable());
        assertEquals(2, AdsHelper.openAdIndex);
        assertEquals("[failed]", outcomes.toString());

        prefs.edit().putBoolean(AppPrefs.KEY_PREMIUM, false).putBoolean(AppPrefs.KEY_APP_REVIEW_ADMOB, true).apply();
        // With the review flag the banner, medium native and app-open loads leave their slots
        // empty.
        RelativeLayout slot = bannerScreen(LanguageStartActivity.class).findViewById(R.id.ll_ads);
        FrameLayout nativeSlot = new FrameLayout(activity);
        AdsHelper.loadNativeAd(activity, nativeSlot, true);
        openAds.loadAd(activity);
        idle();
        assertEquals(0, slot.getChildCount());
        assertEquals(0, nativeSlot.getChildCount());
        assertFalse(openAds.isAdAvailable());

        prefs.edit().putBoolean(AppPrefs.KEY_APP_REVIEW_ADMOB, false).putBoolean(AppPrefs.KEY_REMOVE_ADS, true).apply();
        // Remove-ads hides the small native slot.
        AdsHelper.loadNativeSmallAd(activity, nativeSlot);
        idle();
        assertEquals(View.GONE, nativeSlot.getVisibility());

        prefs.edit().putBoolean(AppPrefs.KEY_REMOVE_ADS, false).putBoolean(AppPrefs.KEY_LOCK_ADS, true).apply();
        // Made visible first, so the assertion proves that the load under the lock flag is what
        // hides and empties the slot.
        nativeSlot.setVisibility(View.VISIBLE);
        AdsHelper.loadNativeAd(activity, nativeSlot, false);
        idle();
        assertEquals(View.GONE, nativeSlot.getVisibility());
        assertEquals(0, nativeSlot.getChildCount());
    }

    @Test
    public void filledNativeAdsShowTheirTextsInTheirLayouts() {
        MobileAds.fill("Bright torch", "Lights the way", "Acme", "Install", 2500L);
        FrameLayout medium = new FrameLayout(activity);
        AdsHelper.loadNativeAd(activity, medium, true);
        FrameLayout small = new FrameLayout(activity);
        AdsHelper.loadNativeSmallAd(activity, small);
        // Each of the two ads is filled with 2500 micros, so this idle brings the revenue total to
        // 5000.
        idle();

        // Both layouts bind the same fill texts, and the app icon view ends hidden in each.
        for (FrameLayout slot : new FrameLayout[]{medium, small}) {
            assertEquals(View.VISIBLE, slot.getVisibility());
            assertEquals("Bright torch", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals("Lights the way", ((TextView) slot.findViewById(R.id.ad_body)).getText().toString());
            assertEquals("Acme", ((TextView) slot.findViewById(R.id.ad_advertiser)).getText().toString());
            assertEquals("Install", ((TextView) slot.findViewById(R.id.ad_call_to_action)).getText().toString());
            assertEquals(View.GONE, slot.findViewById(R.id.ad_app_icon).getVisibility());
        }
        // Both native ads report their paid events.
        assertEquals(5000L, prefs.getLong("AdRevenueMicros_USD", 0L));
        // With reload on, the cached ad fills a slot at once, also for a caller that gives no callback.
        prefs.edit().putBoolean(AppPrefs.KEY_RELOAD_NATIVE_ADS, true).commit();
        FrameLayout cached = new FrameLayout(activity);
        // No idle follows: the cached ad fills the slot during the call.
        AdMobHelper.getInstance().loadNativeSmallAds(activity, cached, R.layout.ads_native_small, R.layout.layout_native_small_shimmer_home, null);
        assertEquals("Bright torch", ((TextView) cached.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void filledBannerShowsInItsSlotAndTapsOnAdsAreTrackedForTheirUnits() {
        MobileAds.fill("Head", "Body", "Maker", "Install", 0L);
        BaseActivity language = bannerScreen(LanguageStartActivity.class);
        idle();
        FrameLayout container = language.findViewById(R.id.banner_container);
        // The loaded banner replaces its shimmer: the container is shown and the shimmer hidden.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, language.findViewById(R.id.shimmer_container_banner).getVisibility());
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("Head", ((TextView) banner.getChildAt(0)).getText().toString());
        banner.performClick();
        // The banner came from unit b3, so its click counts under AdClicks_b3.
        assertEquals(1, prefs.getInt("AdClicks_b3", 0));

        // Ads size 0 gives the language screen a native ad instead of a banner.
        prefs.edit().putInt(AppPrefs.KEY_ADS_SIZE, 0).commit();
        language = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        idle();
        language.findViewById(R.id.ad_call_to_action).performClick();
        ((FrameLayout) language.findViewById(R.id.ads_container)).getChildAt(0).performClick();
        // Two taps on the native ad, one on its call-to-action and one on its view, count twice
        // for unit n3.
        assertEquals(2, prefs.getInt("AdClicks_n3", 0));
    }
}
