package com.jalnotra.ad.view.video;

import android.content.Context;
import android.webkit.WebView;

/** The web view of a video ad's end page (VideoAdView2 places it by WEBVIEW_VIEW_ID). */
public class VideoWebView extends WebView {
    public VideoWebView(Context context) {
        super(context);
    }
}
