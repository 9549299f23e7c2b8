package com.tapsdk.tapad.internal.ui.views.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.tapsdk.tapad.AdClickUtils;
import com.tapsdk.tapad.BannerViewComponent;
import com.tapsdk.tapad.BrowserActivityCallback;
import com.tapsdk.tapad.DownloadPresenter;
import com.tapsdk.tapad.DownloadViewBinder;
import com.tapsdk.tapad.InteractionHandler;
import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * The SDK's in-app browser: shows the landing page named by the "landing_url" extra. When the click handed on
 * its download presenter (InteractionHandler.listenerRef) for a download ad, the app's banner stands below the
 * page, its events go to a BrowserActivityCallback, and its download action runs as it is shown.
 */
public final class BrowserActivity extends Activity {
    public DownloadPresenter downloadPresenter;
    public DownloadViewBinder viewBinder;
    public View adImageContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        String url = getIntent().getStringExtra("landing_url");
        if (url != null) {
            webView.loadUrl(url);
        }
        downloadPresenter = InteractionHandler.listenerRef != null ? InteractionHandler.listenerRef.get() : null;
        // The "data" parcel carries the track id only; the whole ad is the one the handed-on presenter holds.
        AdInfo adInfo = downloadPresenter != null ? downloadPresenter.currentAd : null;
        if (adInfo == null || !AdClickUtils.isDownloadInteraction(adInfo)) {
            return;
        }
        viewBinder = new DownloadViewBinder(this, downloadPresenter, adInfo);
        BrowserActivityCallback callback = new BrowserActivityCallback(this);
        BannerViewComponent.Builder builder = new BannerViewComponent.Builder(this, adInfo);
        builder.listener = callback;
        BannerViewComponent banner = new BannerViewComponent(builder);
        banner.container = banner.buildView();
        viewBinder.buttonViews = banner.bannerView;
        viewBinder.bannerComponent = banner;
        adImageContainer = banner.container;
        layout.addView(adImageContainer);
        viewBinder.refreshDownloadViews();
        callback.onAdShown(adInfo);
    }

    @Override
    protected void onDestroy() {
        if (viewBinder != null) {
            viewBinder.detach();
        }
        super.onDestroy();
    }
}
