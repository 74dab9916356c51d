/*
 * Shows the first-run language picker. It reads an optional "value" extra into selectedLanguage,
 * falling back to "-1", and places either a banner or a native ad depending on AdsConfig. It then
 * builds a fixed list of twelve LanguageItem entries and fills a grid RecyclerView with them
 * through a LanguageAdapter. Before the grid is built, it compares the device locale's language
 * code with those entries. A match calls ScreenHelpers.applyLanguage, while no match reveals the
 * not-supported notice instead. The done button is wired to an ActionClickListener with action id
 * 14.
 */
package com.sdk.introsplash.language;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentetor.flashlight.flashalert.sosflash.R;
import com.google.android.gms.ads.AdSize;

import app.ads.AdsConfig;

import base.BaseActivity;

import intro.IntroFlags;

import actions.ActionClickListener;

import java.util.ArrayList;
import java.util.Locale;

import logging.Logger;

import shared.ScreenHelpers;

import androidx.recyclerview.widget.DefaultItemAnimator;

import ads.AdsHelper;

public class LanguageStartActivity extends BaseActivity {

    /**
     * Holds LanguageItem entries; onCreate replaces it with a fresh list and hands that same
     * instance to the adapter.
     */
    public ArrayList languages = new ArrayList();
    public RecyclerView recyclerView;
    /**
     * "-1" marks that no "value" extra was passed; onCreate restores it when the extra is missing.
     */
    public String selectedLanguage = "-1";
    public TextView notSupportText;

    public static final int NO_FLAG = 0;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Init Layout
        setContentView(R.layout.activity_language_start);
        // Immersive sticky mode lets swiped-in system bars hide again on their own.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        //Get intent data.
        try {
            Intent intentStartBActivity = getIntent();
            // getStringExtra returns null when the extra is absent, and the null check below turns
            // that back into "-1".
            selectedLanguage = intentStartBActivity.getStringExtra("value");
        } catch (Exception e) {
            Logger.log("Error: " + e.getMessage());
        }

        if (selectedLanguage == null) {
            selectedLanguage = "-1";
        }

        // Do ads layout
        if (AdsConfig.isAllowLoadAd(LanguageStartActivity.this)) {
            RelativeLayout adsLayout = findViewById(R.id.ll_ads);
            // The banner is full width, and its height comes from the "AdsSizeIntro" int in the
            // AdsConfig preferences, 100 when unset.
            AdSize adSizeToUse = new AdSize(AdSize.FULL_WIDTH,
                    hostActivity.getSharedPreferences(AdsConfig.prefsName, Context.MODE_PRIVATE).getInt("AdsSizeIntro", 100));
            AdsHelper.loadBanner(LanguageStartActivity.this, adSizeToUse, adsLayout);
        } else {
            // When banner loading is not allowed, the banner slot is collapsed and a native ad is
            // placed in ads_container instead.
            findViewById(R.id.ll_ads).setVisibility(View.GONE);
            FrameLayout adsContainer = (FrameLayout) findViewById(R.id.ads_container);
            AdsHelper.loadNativeAd(LanguageStartActivity.this, adsContainer, true);
        }

        notSupportText = findViewById(R.id.tvNotSupport);
        notSupportText.setVisibility(View.GONE);
        findViewById(R.id.iv_done).setOnClickListener(new ActionClickListener(14, LanguageStartActivity.this));
        // Supported languages
        languages = new ArrayList();
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_en_flag, "English", "en"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_china_flag, "Chinese", "zh"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_arabic_flag, "Arabic", "ar"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_en_french, "French", "fr"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_en_german_flag, "German", "de"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_icon_flag_vietnam, "VietNam", "vi"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_en_hindi_flag, "Hindi", "hi"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_en_indo_flag, "Indonesia", "in"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_en_portuuese_flag, "Portuguese", "pt"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_en_spanish_flag, "Spanish", "es"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_korea_flag, "Korean", "ko"));
        languages.add(new LanguageItem(R.drawable.sdk_ads_ic_japan_flag, "Japanese", "ja"));


        // Show the not-supported notice when the device language is not in the list
        String defaulfLanguage = Locale.getDefault().getLanguage();
        Logger.log("checkLanguageSupport -> defaulfLanguage : " + defaulfLanguage);

        boolean findCode = false;
        for (int i = 0; i < languages.size(); i++) {
            // The match is case-insensitive and the loop does not stop early. For example, a
            // device language "FR" matches the fourth entry and sets findCode, and later entries
            // simply fail the test.
            if (defaulfLanguage.equalsIgnoreCase(((LanguageItem) languages.get(i)).code)) {
                findCode = true;
            }
        }
        if (findCode == false) {
            notSupportText.setVisibility(View.VISIBLE);
        } else {
            // Reached only when the device language is one of the listed codes.
            ScreenHelpers.applyLanguage(hostActivity);
        }

        // Do Recycler layout
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The column count comes from IntroFlags.spanCount.
        recyclerView.setLayoutManager(new GridLayoutManager(this, IntroFlags.spanCount));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        LanguageAdapter languageAdapter = new LanguageAdapter();
        // The adapter gets the host activity and the same list instance built above, so both refer
        // to one list.
        languageAdapter.activity = hostActivity;
        languageAdapter.languages = languages;
        recyclerView.setAdapter(languageAdapter);

    }
}
