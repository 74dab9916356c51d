/*
 * Drives the app's side screens under Robolectric by clicking their views and reading the intents
 * they start from the activity shadows. Each test builds fresh instances of the exit,
 * exit-to-home, thank-you, theme, policy and colour screens and checks where each click leads and
 * whether the screen finishes. IntroFlags.homeActivity and AppCompatDelegate's default night mode
 * are static, so a test sets the home class it needs just before the click that uses it. The main
 * looper clock is moved by hand, which lets the thank-you close and the colour cycle be pinned to
 * the millisecond.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import org.robolectric.RuntimeEnvironment;

import com.colorflashscreen.MainColorScreenActivity;
import com.flashlight33.activities.MainFlashLight33Activity;
import com.sdk.extiapp.MultiSdkThankYouActivity;
import com.sdk.notification.BootReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import intro.IntroFlags;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SideScreensTest {

    /**
     * Names the class of the activity's next started intent, taking it off Robolectric's queue, so
     * each call consumes one intent. It throws NullPointerException if nothing was started.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void exitScreenLeavesThroughThankYouStaysOrRates() {
        // setup() runs create, start, post-create, resume and visible, so the clicks below reach
        // views that are laid out.
        ExitAppActivity exit = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        exit.findViewById(R.id.rate_now).performClick();
        // Only the action and the tail of the URI are checked, so the host in front of id= can
        // change without breaking the test.
        Intent rate = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertTrue(rate.getDataString().endsWith("id=" + exit.getPackageName()));
        // Leaving goes through the thank-you screen, and the exit screen finishes itself.
        exit.findViewById(R.id.btnExitApp).performClick();
        assertEquals(MultiSdkThankYouActivity.class.getName(), next(exit));
        assertTrue(exit.isFinishing());
        // A new instance is needed because the first one is already finishing.
        ExitAppActivity stay = Robolectric.buildActivity(ExitAppActivity.class).setup().get();
        stay.findViewById(R.id.not_now).performClick();
        assertTrue(stay.isFinishing());
    }

    @Test
    public void exitMainGoesBackToHomeOrCancels() {
        // The back-to-home button is expected to open whatever class this static holds, so it must
        // be set before the click.
        IntroFlags.homeActivity = MainFlashLight33Activity.class;
        ExitMainaActivity exit = Robolectric.buildActivity(ExitMainaActivity.class).setup().get();
        assertEquals(exit.getString(R.string.action_backto_home), ((TextView) exit.findViewById(R.id.btnExitApp)).getText().toString());
        assertEquals(exit.getString(R.string.action_cancel), ((TextView) exit.findViewById(R.id.not_now)).getText().toString());
        exit.findViewById(R.id.btnExitApp).performClick();
        Intent home = shadowOf(exit).getNextStartedActivity();
        assertEquals(MainFlashLight33Activity.class.getName(), home.getComponent().getClassName());
        // Only the FLAG_ACTIVITY_CLEAR_TOP bit is checked, so activities above an existing home
        // are cleared instead of being stacked.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(exit.isFinishing());
        ExitMainaActivity cancel = Robolectric.buildActivity(ExitMainaActivity.class).setup().get();
        cancel.findViewById(R.id.not_now).performClick();
        assertTrue(cancel.isFinishing());
        // Cancel must start nothing, so the queue stays empty and getNextStartedActivity returns
        // null.
        assertEquals(null, shadowOf(cancel).getNextStartedActivity());
    }

    @Test
    public void thankYouClosesAfterThreeSeconds() {
        // Not made visible: that step moves the clock on by a second.
        MultiSdkThankYouActivity thanks = Robolectric.buildActivity(MultiSdkThankYouActivity.class).create().start().resume().get();
        // 2800 ms is just short of the three-second close, and 2800 + 300 = 3100 passes it, so
        // together the two steps pin the delay between those bounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2800));
        assertFalse(thanks.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void themeRadiosAndSwitchSetStoredThemeThenGoOn() {
        ThemeSetupActivity theme = Robolectric.buildActivity(ThemeSetupActivity.class).setup().get();
        // Light is the starting choice when no theme is stored.
        assertTrue(theme.lightRadio.isChecked());
        // Clicking the dark radio must also turn the switch on and clear the light radio, because
        // the radios and the switch are kept in step.
        theme.darkRadio.performClick();
        assertTrue(theme.themeSwitch.isChecked());
        assertFalse(theme.lightRadio.isChecked());
        // The choice takes effect at once, process-wide, through AppCompatDelegate.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // A second instance must read back the stored dark choice, and clicking the switch then
        // flips both the radios and the mode to light.
        ThemeSetupActivity reopened = Robolectric.buildActivity(ThemeSetupActivity.class).setup().get();
        assertTrue(reopened.darkRadio.isChecked());
        reopened.themeSwitch.performClick();
        assertTrue(reopened.lightRadio.isChecked());
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Set after the theme changes: those recreate screens left by earlier tests, a splash among them.
        IntroFlags.homeActivity = MainFlashLight33Activity.class;
        // The next button opens the home class and finishes the theme screen.
        reopened.findViewById(R.id.nextActionMainHome).performClick();
        assertEquals(MainFlashLight33Activity.class.getName(), next(reopened));
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void policyShowsBundledPageAndGoesBack() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        WebView web = policy.findViewById(R.id.mWebview);
        // The policy page comes from the app's bundled assets, read back through the WebView
        // shadow's last loaded URL.
        assertEquals("file:///android_asset/data_policy.html", shadowOf(web).getLastLoadedUrl());
        policy.findViewById(R.id.backButton).performClick();
        assertTrue(policy.isFinishing());
    }

    @Test
    public void colourScreenCyclesStoredColoursAndAsksBeforeLeaving() {
        // Seeds the colour screen's settings before the screen is created: a second colour, speed
        // level 1 and a 50 ms delay.
        RuntimeEnvironment.getApplication().getSharedPreferences("App_SETUP_01", Context.MODE_PRIVATE).edit()
                .putInt("pref_color_2", 0xFF123456).putString("flashlight_speed", "1").putInt("pref_flash_delay", 50).commit();
        MainColorScreenActivity screen = Robolectric.buildActivity(MainColorScreenActivity.class).create().start().resume().get();
        // Runs the work already posted without moving the clock, so the first colour is shown but
        // no cycle step has run yet.
        shadowOf(Looper.getMainLooper()).idle();
        // The first colour differs from the stored 0xFF123456, so the change below shows that the
        // cycle has moved on.
        assertEquals(-65532, ((ColorDrawable) screen.colorView.getBackground()).getColor());
        // Speed level 1 is two units of 100 ms, plus the 50 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(249));
        // At 249 ms the first colour still shows, and one more millisecond reaches 2 × 100 + 50 =
        // 250, when the stored colour appears, so the step length is fixed exactly.
        assertEquals(-65532, ((ColorDrawable) screen.colorView.getBackground()).getColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(0xFF123456, ((ColorDrawable) screen.colorView.getBackground()).getColor());
        // Back does not finish this screen; it asks first, by opening the main exit screen.
        screen.onBackPressed();
        assertEquals(ExitMainaActivity.class.getName(), next(screen));
    }

    @Test
    public void bootReceiverIsRegisteredForBoot() {
        // This checks the manifest, not behaviour: the first receiver resolved for BOOT_COMPLETED
        // must be BootReceiver, so another receiver listed before it would fail the test.
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(BootReceiver.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
    }
}
