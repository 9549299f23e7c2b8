package com.welbetia.sdk.adpage;

import android.content.Context;
import android.text.TextUtils;

import com.welbetia.sdk.adview.AdItem;
import com.welbetia.sdk.api.CompatEnv;
import com.welbetia.sdk.ui.AdActivityBridge;
import com.welbetia.sdk.ui.AdActivityV4;
import com.welbetia.sdk.log.Logger;

public final class LandingPageLauncher {

    /**
     * Show a landing page for the given ad, optionally with a custom landing page URL.
     *
     * @param context the context to launch the landing page from
     * @param ad      the ad item
     * @param customLandingPageUrl the custom landing page URL to open, or null to open the ad's landing page
     */
    public static void show(Context context, AdItem<?> ad, String customLandingPageUrl) {
        // On V4, an empty custom URL is treated like null and opens the ad's own landing page.
        // Only a non-empty URL selects "customurl" mode.
        if (CompatEnv.isV4()) {
            if (customLandingPageUrl == null) {
                Logger.log("AdActivityV4", "showLandingPage...ad=" + ad);
                AdActivityV4.launch(context, ad, "landingpage", null);
            } else {
                Logger.log("AdActivityV4", "showLandingPage...ad=" + ad + ", customUrl=" + customLandingPageUrl);
                if (TextUtils.isEmpty(customLandingPageUrl)) {
                    AdActivityV4.launch(context, ad, "landingpage", null);
                } else {
                    AdActivityV4.launch(context, ad, "customurl", customLandingPageUrl);
                }
            }
        } else {
            // Off V4, any non-null URL, even an empty one, goes to the bridge's three-argument
            // overload, unlike the V4 branch.
            if (customLandingPageUrl != null) {
                AdActivityBridge.showLandingPage(context, ad, customLandingPageUrl);
            } else {
                AdActivityBridge.showLandingPage(context, ad);
            }
        }
    }
}
