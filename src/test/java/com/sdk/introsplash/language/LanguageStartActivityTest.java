/*
 * Robolectric tests check the first-run language picker. Whether the "not supported" notice shows
 * depends on the default locale when the activity is created. Tapping a list entry and then done
 * stores that language, makes it the process-wide default locale and opens the intro. Because both
 * the tests and the activity change Locale's JVM-wide default, restoreLocale puts back the locale
 * captured before any test ran.
 */
package com.sdk.introsplash.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.sdk.introsplash.intro.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.ads.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class LanguageStartActivityTest {
    /**
     * This is captured when the test instance is constructed, which happens before the test method
     * changes the default.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(deviceLocale);
    }

    @Test
    public void noticeShowsOnlyForAnUnlistedDeviceLanguage() {
        Locale.setDefault(new Locale("sv"));
        LanguageStartActivity unlisted = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        assertEquals(View.VISIBLE, unlisted.notSupportText.getVisibility());
        // The list always offers 12 languages, even when the device language is not among them.
        assertEquals(12, unlisted.recyclerView.getAdapter().getItemCount());

        // "ko" is one of the listed languages, so the notice stays hidden.
        Locale.setDefault(new Locale("ko"));
        LanguageStartActivity listed = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        assertEquals(View.GONE, listed.notSupportText.getVisibility());
    }

    @Test
    public void doneStoresThePickedLanguageAndGoesToTheIntro() {
        Locale.setDefault(new Locale("sv"));
        LanguageStartActivity screen = Robolectric.buildActivity(LanguageStartActivity.class).setup().get();
        // RecyclerView binds no view holders until it is measured and laid out. Without these two
        // calls findViewHolderForAdapterPosition returns null. A full-screen size is enough to
        // bind row 3.
        screen.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.recyclerView.layout(0, 0, 1080, 1920);
        // Row 3 holds French, as the stored value checked below shows.
        screen.recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        screen.findViewById(R.id.iv_done).performClick();

        assertEquals("fr", AppPrefs.getSelectedLanguage(screen));
        // Done also changes the JVM default locale, which is why restoreLocale runs after each
        // test.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
