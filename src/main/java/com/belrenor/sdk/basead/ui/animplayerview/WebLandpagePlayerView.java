// Stand-in for the offer module's landing-page player style: the page opens in a plain WebView.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.belrenor.sdk.api.IOfferClickHandler;

public class WebLandpagePlayerView extends BaseAnimPlayerView {
    public WebLandpagePlayerView(Context context) {
        super(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public boolean openInternalWebView(String url, IOfferClickHandler clickHandler) {
        if (url == null) {
            return false;
        }
        WebView webView = new WebView(getContext());
        addView(webView);
        webView.loadUrl(url);
        return true;
    }
}
