/*
 * Shows the exit screen: a native ad loads into fr_ads_native, and each of the three buttons gets
 * an ExitClickListener bound to this activity plus a code that tells the buttons apart. The back
 * key closes the screen directly.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import base.BaseActivity;

import ads.AdsHelper;

import navigation.ExitClickListener;

public class ExitAppActivity extends BaseActivity {

	public static final int DEFAULT_CODE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitvity_exitapp);

		FrameLayout frAds = findViewById(R.id.fr_ads_native);
		AdsHelper.loadNativeAd(this, frAds, false);

		// The three listeners differ only in their code: DEFAULT_CODE (0) for btnExitApp, 1 for
		// not_now and 2 for rate_now.
		findViewById(R.id.btnExitApp).setOnClickListener(new ExitClickListener(this, DEFAULT_CODE));
		findViewById(R.id.not_now).setOnClickListener(new ExitClickListener(this, 1));
		findViewById(R.id.rate_now).setOnClickListener(new ExitClickListener(this, 2));
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
