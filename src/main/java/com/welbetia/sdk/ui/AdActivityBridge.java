package com.welbetia.sdk.ui;

import android.content.Context;
import android.content.Intent;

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
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    static AdItem<?> take(Intent intent) {
        return pending.remove(intent.getIntExtra("ad_key", 0));
    }

    /** The url a landing-page mode shows: the given url, or the ad's own landing page. */
    static String landingUrl(AdItem<?> ad, String mode, String url) {
        if ("customurl".equals(mode)) return url;
        return ad != null && ad.getAdm() != null ? ad.getAdm().getLdp() : null;
    }
}
