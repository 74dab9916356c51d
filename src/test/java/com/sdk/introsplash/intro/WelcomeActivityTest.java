/*
 * Robolectric tests drive the intro slideshow through its main button. Four presses page through
 * five slides, and the fifth press writes the intro flag as done and hands off to the permission
 * step. Skip with every permission already granted goes straight to the home screen. Both tests
 * read the same flag through introPending, and each ends by checking that the intro finishes
 * itself.
 */
package com.sdk.introsplash.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.sdk.permission.RequestPermissionActivity;
import com.solmelin.MainFlashLightActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AppPrefs;
import intro.IntroFlags;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The flag is read with a default of true, so a missing key counts as pending. It only turns
     * false once the activity writes "IntroSetupFistOpen" as false.
     */
    private boolean introPending(Context context) {
        return context.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).getBoolean("IntroSetupFistOpen", true);
    }

    @Test
    public void nextPagesToTheLastSlideWhoseButtonGoesToThePermissionStep() {
        WelcomeActivity intro = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(5, intro.viewPager.getAdapter().getCount());
        assertEquals(intro.getString(R.string.multi_sdk_title1), intro.titleView.getText().toString());
        // Each press advances one page, so pages 1 to 4 are reached after four presses and index 4
        // is the last of the five slides.
        for (int page = 1; page < 5; page++) {
            intro.getStartedButton.performClick();
            assertEquals(page, intro.viewPager.getCurrentItem());
        }
        assertEquals(intro.getString(R.string.multi_sdk_get_started), intro.getStartedButton.getText().toString());
        assertEquals(intro.getString(R.string.multi_sdk_content5), intro.contentView.getText().toString());
        assertEquals(View.GONE, intro.skipButton.getVisibility());
        // The flag is still pending on the last slide, because paging alone never writes it.
        assertTrue(introPending(intro));

        // On the last slide the same button stops paging and ends the intro instead.
        intro.getStartedButton.performClick();
        assertFalse(introPending(intro));
        assertEquals(RequestPermissionActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipWithEveryPermissionGrantedOpensHome() {
        // homeActivity is a static field, so it must be set before the activity is built, and it
        // stays set for later tests.
        IntroFlags.homeActivity = MainFlashLightActivity.class;
        // The test expects that, with all three permissions held, skip goes to home rather than to
        // the permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        WelcomeActivity intro = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        intro.skipButton.performClick();
        assertFalse(introPending(intro));
        assertEquals(MainFlashLightActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
