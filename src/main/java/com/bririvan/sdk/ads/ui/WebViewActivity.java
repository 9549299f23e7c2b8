package com.bririvan.sdk.ads.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.deeplink.DeeplinkClickHandler;
import com.bririvan.sdk.device.Logger;

/**
 * 广告的 H5 落地页："web_url" 为页面地址；"dp_switch" 开启时，页面中非 http 的链接按 deeplink 调起应用
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("web_url");
        boolean deeplinkEnabled = getIntent().getBooleanExtra("dp_switch", false);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                if (URLUtil.isNetworkUrl(link)) {
                    return false;
                }
                if (deeplinkEnabled) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (Throwable e) {
                        Logger.error("落地页调起应用失败: " + e);
                    }
                }
                return true;
            }
        });
        // 页面中的下载交给 SDK 的下载
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) ->
                DeeplinkClickHandler.startWebViewDownload(this, URLUtil.guessFileName(downloadUrl, contentDisposition, mimetype), downloadUrl));
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
