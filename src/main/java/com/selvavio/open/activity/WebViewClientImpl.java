package com.selvavio.open.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selvavio.open.logging.StarsLog;

/**
 * Keeps web links inside the landing page; any other scheme (an app's deeplink) opens the app that
 * takes it.
 */
public final class WebViewClientImpl extends WebViewClient {
    public final LandingWebActivity activity;

    public WebViewClientImpl(LandingWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            StarsLog.e(e, "landing page link not handled");
        }
        return true;
    }
}
