package com.welbetia.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The SDK's web page (compliance pages, landing pages): it shows the "url" extra under the "title" extra.
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show(this);
    }

    /** Fills page with a web view of its intent's "url", under its "title". */
    static void show(Activity page) {
        page.setTitle(page.getIntent().getStringExtra("title"));
        WebView webView = new WebView(page);
        page.setContentView(webView);
        String url = page.getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
