/*
 * Reacts to a ViewPager selecting a page, while both scroll callbacks do nothing. kind 0 treats
 * host as a HomeActivity and hands the ad unit at the selected position to l4_2.p, wrapped in
 * Worker 22. Any other kind treats host as a WelcomeActivity and updates its indicators and
 * buttons.
 */
package app.ui;

import android.view.View;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.ads.mediationtestsuite.activities.HomeActivity;
import com.google.android.gms.internal.measurement.l4_2;
import com.sdk.introsplash.intro.WelcomeActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewpager.widget.ViewPager;

import app.worker.Worker;

import intro.IntroFlags;

// What it does depends on kind; host is the activity that owns the pager.

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final AppCompatActivity host;

    /**
     * target must be the activity type that kind casts to, or onPageSelected throws
     * ClassCastException.
     */
    public PageChangeListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.host = target;
    }

    @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override public final void onPageScrollStateChanged(int state) { }

    @Override public final void onPageSelected(int position) {
        switch (kind) {
            case 0:
                HomeActivity homeActivity = (HomeActivity)host;
                // position indexes e0.k directly, so the pager's pages and that list must share
                // order and length.
                AdUnit adUnit = ((AdUnitItem) homeActivity.e0.k.get(position)).adUnit;
                l4_2.p(new Worker(22, adUnit),homeActivity);
                break;
            default:
                WelcomeActivity wa = (WelcomeActivity) host;
                wa.updateIndicators(position);
                // With 4 slides, position 3 is the last: the button reads get started and skip is
                // hidden, while positions 0 to 2 read next.
                if (position == wa.slides.size() - 1) {
                    wa.getStartedButton.setText(wa.getString(R.string.multi_sdk_get_started));

                    wa.skipButton.setVisibility(View.GONE);

                } else {
                    wa.getStartedButton.setText(wa.getString(R.string.multi_sdk_next));

                    // On pages other than the last, skip is shown only while
                    // IntroFlags.skipEnabled is true.
                    if(IntroFlags.skipEnabled) {
                        wa.skipButton.setVisibility(View.VISIBLE);
                    } else {

                        wa.skipButton.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }
}
