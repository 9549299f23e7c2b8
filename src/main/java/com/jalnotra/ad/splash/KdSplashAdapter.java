/*
 * Loads and shows a KD splash ad, with the adapter itself acting as the SDK listener. initAdapter
 * initializes ADLoader with a default client config. handleAd builds a SplashAdLoader for the
 * bundle's posId and starts the load. SDK callbacks report loaded and ready, exposure, click,
 * dismissal and errors to the base adapter, and showSpread asks the stored loader to draw into the
 * container.
 */
package com.jalnotra.ad.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.splash.SplashADListener;
import com.dydroid.ads.c.splash.SplashAdLoader;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

/**
 * KD开屏adapter
 */
public class KdSplashAdapter extends AdBaseAdapter implements SplashADListener {
    SplashAdLoader splashLoader;

    @Override
    protected void initAdapter(Context context) {
        try {
            AdUtils.logInfo("initAdapter AdKDSpreadAdapter");
            ADLoader.init(context, new AdClientConfig.Builder().build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.dydroid.ads.c.splash.SplashADListener")) {
                showError("com.dydroid.ads.c.splash.SplashADListener not found");
                return;
            }
            String appId = bundle.getString("appId");
            String posId = bundle.getString("posId");
            // The context must be an Activity. Any other context makes this cast throw, and the
            // catch only prints the trace, so showError is never called.
            splashLoader = new SplashAdLoader((Activity) context, posId, 6000, null, null,
                    null, this, true, false);
            splashLoader.load();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSpread(ViewGroup viewGroup) {
        super.showSpread(viewGroup);
        // splashLoader is assigned only in handleAd, so this call must follow a successful
        // handleAd.
        splashLoader.show(viewGroup);
    }

    @Override
    public void onADDismissed() {
        onAdClosed();
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void onADLoaded() {
        // A finished load is reported as both loaded and ready, in that order.
        super.onAdLoaded();
        super.onAdReady();
    }

    @Override
    public void onADShow() {
    }

    @Override
    public void onADSkip() {
        AdUtils.logInfo("onADSkip");
    }

    @Override
    public void onADError(ADError adError) {
        AdUtils.logInfo(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
        // The same formatted code and message is logged and then passed to showError.
        super.showError(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMessage()));
    }

    @Override
    public void onADClicked() {
        super.onAdClick(null, null, 888, 888);
    }

    @Override
    public void onADExposure() {
        AdUtils.logInfo("onADExposure");
        super.onAdExposed();
    }
}
