/*
 * Shows the privacy policy page, bundled in the app's assets, inside a WebView. The on-screen back
 * button is handled by ActionClickListener code 5, and the hardware back key closes the screen.
 */
package com.fentetor.flashlight.flashalert.sosflash;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import base.BaseActivity;

import actions.ActionClickListener;

public class PolicyActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        WebView webView = findViewById(R.id.mWebview);

        // Load HTML từ thư mục assets
        String filePath = "file:///android_asset/data_policy.html";
        webView.loadUrl(filePath);

        // Back button
        findViewById(R.id.backButton).setOnClickListener(new ActionClickListener(5, this));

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
