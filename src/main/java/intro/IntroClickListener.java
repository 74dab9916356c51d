/*
 * Click handler for the intro pager's skip and next buttons; every click that does not move the
 * pager ends the intro.
 */
package intro;

import android.content.Context;
import android.view.View;

import com.sdk.introsplash.intro.WelcomeActivity;

import app.ads.AppPrefs;

/**
 * Kind 0 is skip; kind 1 is next, which on the last slide ends the intro as skip does. Ending the
 * intro marks it seen (IntroSetupFistOpen false) and goes on through launchHomeScreen.
 */
public final class IntroClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;
    public final int kind;

    public IntroClickListener(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int next = activity.viewPager.getCurrentItem() + 1;
        // With three slides, next on page 0 or 1 moves to 1 or 2; on page 2 the target 3 is out of
        // range, so it falls through and ends the intro as skip does.
        if (kind == 1 && next < activity.slides.size()) {
            activity.viewPager.setCurrentItem(next);
            return;
        }
        // The flag is written with apply, asynchronously, before the home screen is launched.
        activity.getSharedPreferences(AppPrefs.prefsName, Context.MODE_PRIVATE).edit()
                .putBoolean("IntroSetupFistOpen", false).apply();
        activity.launchHomeScreen(true);
    }
}
