/*
 * Reuses the exit layout as a way back to the home screen. The exit button is relabeled with
 * action_backto_home and not_now with action_cancel. All three buttons route to
 * ExitMainClickListener with codes 0, 1 and 2, and a native ad loads into fr_ads_native.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import base.BaseActivity;

import navigation.ExitMainClickListener;

import ads.AdsHelper;

public class ExitMainaActivity extends BaseActivity {

	public static final int DEFAULT_CODE = 0;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acitvity_exitapp);

		FrameLayout frAds = findViewById(R.id.fr_ads_native);
		AdsHelper.loadNativeAd(this, frAds, false);

		TextView btnExit = findViewById(R.id.btnExitApp);
		btnExit.setText(getString(R.string.action_backto_home));
		btnExit.setOnClickListener(new ExitMainClickListener(this, DEFAULT_CODE));
		TextView  stayInApp = findViewById(R.id.not_now);
		stayInApp.setText(getString(R.string.action_cancel));
		stayInApp.setOnClickListener(new ExitMainClickListener(this, 1));
		findViewById(R.id.rate_now).setOnClickListener(new ExitMainClickListener(this, 2));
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
		// Returning true after finish() marks the back key as handled, so the superclass default
		// is skipped; every other key falls through to it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


}
