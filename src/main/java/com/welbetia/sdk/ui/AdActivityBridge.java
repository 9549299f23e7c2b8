package com.welbetia.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.welbetia.sdk.adview.AdItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands an ad to the SDK's pages: the ad waits here under a key that the page's intent carries
 * ("ad_key"), with the page's mode ("interstitial", "express", "landingpage", "customurl") and url.
 */
public final class AdActivityBridge {
    private static final Map<Integer, AdItem<?>> pending = new ConcurrentHashMap<>();
    private static final AtomicInteger nextKey = new AtomicInteger();

    private AdActivityBridge() {
    }

    public static void showLandingPage(Context context, AdItem<?> ad) {
        AdActivity.launch(context, ad, "landingpage", null);
    }

    public static void showLandingPage(Context context, AdItem<?> ad, String url) {
        AdActivity.launch(context, ad, "customurl", url);
    }

    static void start(Context context, Class<?> page, AdItem<?> ad, String mode, String url) {
        int key = nextKey.incrementAndGet();
        pending.put(key, ad);
        Intent intent = new Intent(context, page)
                .putExtra("ad_key", key)
                .putExtra("mode", mode)
                .putExtra("url", url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static AdItem<?> take(Intent intent) {
        return pending.remove(intent.getIntExtra("ad_key", 0));
    }

    /** A page's frame for its fragment: it fills the page; its id is returned. */
    static int fragmentRoot(Activity page) {
        FrameLayout root = new FrameLayout(page);
        root.setId(View.generateViewId());
        page.setContentView(root);
        return root.getId();
    }

    /**
     * A page of a landing-page mode shows in a web view the url its intent carries ("customurl") or the ad's own
     * landing page; without one it closes.
     */
    static void showLanding(Activity page, AdItem<?> ad, String mode) {
        String url = "customurl".equals(mode) ? page.getIntent().getStringExtra("url")
                : ad != null && ad.getAdm() != null ? ad.getAdm().getLdp() : null;
        if (url == null) {
            page.finish();
            return;
        }
        WebView webView = new WebView(page);
        page.setContentView(webView);
        webView.loadUrl(url);
    }
}
