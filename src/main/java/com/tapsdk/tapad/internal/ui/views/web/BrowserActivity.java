package com.tapsdk.tapad.internal.ui.views.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The SDK's in-app browser: shows the landing page named by the "landing_url" extra.
 */
public final class BrowserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("landing_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
