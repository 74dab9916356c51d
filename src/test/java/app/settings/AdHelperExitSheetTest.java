/*
 * Runs AdHelper on a Robolectric BaseActivity to check the exit sheet it prepares as holder. With
 * an ad filled through MobileAds.fill, the sheet shows the native headline. Continue closes it and
 * keeps the screen, while exit closes it and, after a loaded interstitial, starts
 * MultiSdkThankYouActivity and finishes a second later. With no fill, or with ShowAdsExitApp off,
 * exit still finishes the screen. AdsHelper and AdMobHelper keep their ids, indexes and counters
 * in static fields, so setUp resets them before every test and tearDown clears the fill.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.AdMobHelper;
import ads.AdsHelper;
import app.ads.AppPrefs;
import base.BaseActivity;
import com.sdk.extiapp.MultiSdkThankYouActivity;
import exitdialog.ExitDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHelperExitSheetTest {

    private BaseActivity activity;

    @Before
    public void setUp() {
        // The indexes start at 3, the last position in the four-entry pipe-separated id lists
        // stored below, and AdMobHelper.instance is cleared so no object from an earlier test is
        // reused.
        AdsHelper.nativeIndex = 3;
        AdMobHelper.instance = null;
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AppPrefs.setNativeId(activity, "n0|n1|n2|n3");
        AppPrefs.setInterId(activity, "i0|i1|i2|i3");
        AppPrefs.syncSettings(activity);
        AdsHelper.interstitialAd = null;
        AdsHelper.interLoadIndex = 3;
        AdsHelper.timeShowAdsCount = 1000;
    }

    @After
    public void tearDown() {
        // Clearing the fill keeps a filled ad from reaching the next test, which expects an empty
        // ad slot.
        MobileAds.noFill();
    }

    @Test
    public void exitSheetShowsItsNativeAdAndItsButtonsExitOrStay() {
        MobileAds.fill("Night lamp", "Soft light", "Acme", "Open", 0L);
        AdHelper helper = new AdHelper(activity);
        ExitDialog sheet = (ExitDialog) helper.holder;
        // Idling runs whatever the constructor queued on the main looper, so the native ad is in
        // place before the sheet is shown.
        shadowOf(Looper.getMainLooper()).idle();
        helper.showExitDialog();
        assertTrue(sheet.isShowing());
        FrameLayout slot = sheet.findViewById(R.id.fl_adplaceholder);
        assertEquals("Night lamp", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());

        sheet.findViewById(R.id.btnContinue).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(activity.isFinishing());

        // Exit: an interstitial, then the thank-you screen as the screen closes.
        AdsHelper.loadInterAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        helper.showExitDialog();
        sheet.findViewById(R.id.btnExitApp).performClick();
        assertFalse(sheet.isShowing());
        // Right after the click the screen is not finishing yet; only after one second of looper
        // time does the thank-you screen start and the activity finish.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MultiSdkThankYouActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutExitAdsOrWithoutFillTheScreenStillCloses() {
        // No fill: the sheet still opens, its ad slot given up.
        AdHelper helper = new AdHelper(activity);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout slot = ((ExitDialog) helper.holder).findViewById(R.id.fl_adplaceholder);
        // No child in the placeholder means no ad view was added, yet the sheet below still works.
        assertEquals(0, slot.getChildCount());
        // Exit without an interstitial closes the screen at once, with no thank-you screen.
        helper.showExitDialog();
        ((ExitDialog) helper.holder).findViewById(R.id.btnExitApp).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The preference is written before a fresh activity is built, so the new AdHelper reads it
        // off. It then creates no holder, and showExitDialog finishes that screen directly.
        activity.getSharedPreferences(AppPrefs.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean("ShowAdsExitApp", false).apply();
        BaseActivity other = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AdHelper plain = new AdHelper(other);
        assertNull(plain.holder);
        plain.showExitDialog();
        assertTrue(other.isFinishing());
    }
}
