/*
 * Loads and shows an interstitial through the imported com.dydroid SDK, with this object as its
 * listener. initAdapter initializes the SDK and handleAd creates and starts the loader that
 * showInstl later uses. The callbacks map onto AdBaseAdapter hooks, and receipt is reported only
 * when the ad is shown.
 */
package com.jalnotra.ad.adapter.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.VideoConfig;
import com.dydroid.ads.c.interstitial.InterstitialADListener;
import com.dydroid.ads.c.interstitial.InterstitialAdLoader;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

public class KdInterstitialAdapter extends AdBaseAdapter implements InterstitialADListener {
    private InterstitialAdLoader adLoader;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDInstlAdapter");
        // Uses a default client configuration. This must happen before handleAd builds a loader.
        ADLoader.init(context, new AdClientConfig.Builder().build());
    }

    @Override
    public void handleAd(Context ctx, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.dydroid.ads.c.interstitial.InterstitialADListener")) {
                onAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
                return;
            }
            // The app id is read but discarded; only the position id reaches the loader.
            bundle.getString("appId");
            String kdPosID = bundle.getString("posId");
            // The policy values are passed as given, and auto-play is not muted.
            VideoConfig config = new VideoConfig.Builder().setVideoPlayPolicy(1).setAutoPlayPolicy(1).setAutoPlayMuted(false).build();
            // The context must be an Activity; otherwise the cast throws, and the catch reports a
            // failure.
            adLoader = new InterstitialAdLoader((Activity) ctx, kdPosID, config, this);
            adLoader.load();
        } catch (Throwable t) {
            super.onAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
            t.printStackTrace();
        }
    }

    @Override
    public boolean showInstl(Activity act) {
        try {
            // Returns true unless show throws, including when no loader exists yet.
            adLoader.show(act);
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void onAdClicked() {
        try {
            onAdClick(null, null, 888f, 888f);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdDismissed() {
        try {
            onAdClosed();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onAdShow() {
        // Shown is reported before received, in the same order as in the GDT adapter.
        onAdShown();
        onAdReceived();
    }

    @Override
    public void onADError(ADError ad) {
        // The same error code and message are logged and then passed to onAdFailed.
        AdUtils.logInfo(String.format("kd onNoAD, eCode=%d, errorMsg=%s", ad.getErrorCode(), ad.getErrorMessage()));
        onAdFailed(String.format("kd  onNoAD, eCode=%d, errorMsg=%s", ad.getErrorCode(), ad.getErrorMessage()));
    }

    @Override
    public void onAdExposure() {
        onExposed();
    }

    @Override
    public void onAdVideoPlay() {
    }

    @Override
    public void onAdVideoComplete() {
    }
}
