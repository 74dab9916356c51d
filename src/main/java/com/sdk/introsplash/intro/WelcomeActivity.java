/*
 * Runs an intro slideshow before the home screen. onCreate reads the optional "value" extra and
 * builds five slides into the static IntroFlags.slides. It loads either a sized banner or a native
 * ad, depending on AppPrefs, then wires the ViewPager, the dot indicators and the skip and
 * get-started buttons. updateIndicators redraws the dots and slide text for a page, so it can run
 * only once those views have been found. launchHomeScreen finishes when a value was passed;
 * otherwise it opens home directly or after an interstitial, depending on permission state.
 */
package com.sdk.introsplash.intro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.gms.ads.AdSize;

import base.BaseActivity;

import intro.IntroClickListener;
import intro.IntroFlags;
import intro.IntroPagerAdapter;
import intro.IntroSlide;

import java.util.ArrayList;

import logging.Logger;

import app.ui.PageChangeListener;

import ads.AdsHelper;
import ads.AdConstants;

import app.ads.AppPrefs;

import permissions.PermissionChecker;

/**
 * Intro slides shown before the home screen.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Raw list copied from IntroFlags.slides. updateIndicators takes its size as the dot count and
     * casts each entry to IntroSlide.
     */
    public ArrayList slides = new ArrayList();
    public ImageView blurBackground;
    /**
     * Replaced with a new array on every updateIndicators call, one ImageView per slide.
     */
    public ImageView[] dots;

    public LinearLayout dotsLayout;
    public TextView contentView;
    public TextView titleView;
    public TextView getStartedButton;
    public TextView skipButton;
    public ViewPager viewPager;
    public static final int START_PAGE = 0;
    /**
     * "-1" marks that no "value" extra was given. launchHomeScreen then takes the permission and
     * home path; any other value only finishes the activity.
     */
    public String intentValue = "-1";

    public final PageChangeListener pageChangeListener = new PageChangeListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_activity_intro);
        try{
            // getStringExtra yields null when the extra is absent, and the check below turns that
            // back into "-1", so launchHomeScreen can call equalsIgnoreCase safely.
            intentValue = getIntent().getStringExtra("value");
        }catch (Exception e){
            Logger.log("Error: "+e.getMessage());
        }
        if (intentValue == null){
            intentValue = "-1";
        }
        // Value is read but not used here
        int mode = AppPrefs.getOpenAdsMode(this);

        ArrayList<IntroSlide> slides = new ArrayList();
        slides.add(new IntroSlide("intro_01.png", getString(R.string.multi_sdk_title1), getString(R.string.multi_sdk_content1)));
        slides.add(new IntroSlide("intro_02.png", getString(R.string.multi_sdk_title2), getString(R.string.multi_sdk_content2)));
        slides.add(new IntroSlide("intro_03.png", getString(R.string.multi_sdk_title3), getString(R.string.multi_sdk_content3)));
        slides.add(new IntroSlide("intro_04.png", getString(R.string.multi_sdk_title4), getString(R.string.multi_sdk_content4)));
        slides.add(new IntroSlide("intro_05.png", getString(R.string.multi_sdk_title5), getString(R.string.multi_sdk_content5)));

        // The list goes into a static field before the empty check, so any code reading
        // IntroFlags.slides sees these same slides.
        IntroFlags.slides = slides;

        if (IntroFlags.slides.isEmpty()) {
            launchHomeScreen(false);
        } else {
            this.slides = IntroFlags.slides;
            if (AppPrefs.useSizedIntroAd( this)){
                // Width -1 is the full-width AdSize. The height comes from the "AdsSizeIntro"
                // preference and falls back to 100 when unset.
                AdsHelper.loadBanner(this, new AdSize(-1,
                                this.activity.getSharedPreferences(AppPrefs.prefsName, MODE_PRIVATE).getInt("AdsSizeIntro", 100)),
                        (RelativeLayout) findViewById(R.id.ll_ads));
            }else {
                (findViewById(R.id.ll_ads)).setVisibility(View.GONE);
                // In this branch the banner area is hidden and a native ad fills ads_container
                // instead.
                AdsHelper.loadNativeAd(this, (FrameLayout) findViewById(R.id.ads_container), true);
            }

            //show first intro screen
            viewPager = (ViewPager) findViewById(R.id.view_pager2);
            dotsLayout = findViewById(R.id.layoutDots);
            skipButton = (TextView) findViewById(R.id.btnSkip);
            getStartedButton = (TextView) findViewById(R.id.btn_get_started);
            titleView = (TextView) findViewById(R.id.tv_title);
            contentView = (TextView) findViewById(R.id.tv_content);
            blurBackground = findViewById(R.id.imgBgBlur);
            // Must come after the findViewById calls above, because updateIndicators writes to
            // dotsLayout, titleView and contentView. START_PAGE 0 selects the first dot and shows
            // the first slide's text.
            updateIndicators(START_PAGE);

            Window window = getWindow();

            window.addFlags(Integer.MIN_VALUE);

            window.setStatusBarColor(Color.TRANSPARENT);

            IntroPagerAdapter adapter = new IntroPagerAdapter(this);
            this.viewPager.setAdapter(adapter);
            this.viewPager.addOnPageChangeListener(this.pageChangeListener);
            // The static IntroFlags.showSkip decides visibility only; the click listener is
            // attached either way.
            if (IntroFlags.showSkip){
                this.skipButton.setVisibility(View.VISIBLE);
            }else {
                this.skipButton.setVisibility(View.GONE);
            }
            this.skipButton.setOnClickListener(new IntroClickListener(this,0));
            this.getStartedButton.setOnClickListener(new IntroClickListener(this,1));
        }
    }

    /**
     * Rebuilds the indicator row from scratch: it clears dotsLayout, adds one dot per slide, and
     * copies the chosen page's title and content into the text views. For example, with five
     * slides and page 2, dots 0, 1, 3 and 4 get the unselected drawable, dot 2 the selected one,
     * and the text comes from the third slide. A page outside 0 to size-1 selects no dot and
     * leaves the text unchanged.
     */
    public final void updateIndicators(int page) {
        dots = new ImageView[slides.size()];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            // setPadding takes pixels, so dots sit 20 px apart whatever the screen density.
            dots[i].setPadding(10, 0, 10, 0);

            if (page == i) {
                titleView.setText(((IntroSlide) slides.get(i)).title);
                contentView.setText(((IntroSlide) slides.get(i)).content);
                dots[i].setImageResource(R.drawable.sdk_ads_ic_dot_selected);
            } else {
                dots[i].setImageResource(R.drawable.sdk_ads_ic_dot_not_select);
            }
            dotsLayout.addView(dots[i]);
        }
    }

    /**
     * The finish flag reaches only IntroFlags.openHome; when a value extra was supplied, the
     * activity finishes whatever the flag says.
     */
    public final void launchHomeScreen(boolean finish) {
        if (!intentValue.equalsIgnoreCase("-1")) {
            finish();
        }
        else {
            Logger.log("launchHomeScreen -> need permission: " + AppPrefs.needsPermission(activity));
            if (AppPrefs.needsPermission(activity)) {
                Logger.log("launchHomeScreen -> AllowAllPermission: " + PermissionChecker.allPermissionsGranted(activity));
                if (PermissionChecker.allPermissionsGranted(activity)) {
                    // Permissions are already granted, so home opens at once without an
                    // interstitial.
                    IntroFlags.openHome(this, finish);
                } else {
                    Class adClass = IntroFlags.homeActivity;
                    // This is a static counter: letting this show pass the gap check also lets
                    // later ad calls elsewhere pass it.
                    AdsHelper.timeShowAdsCount = 1000;
                    // This branch makes no openHome call; it only shows the interstitial with a
                    // PermissionStepListener attached.
                    AdsHelper.showInterAds(this, true, new PermissionStepListener(this, 1));
                }
            } else {
                IntroFlags.openHome(this, finish);
            }
        }
    }

}
