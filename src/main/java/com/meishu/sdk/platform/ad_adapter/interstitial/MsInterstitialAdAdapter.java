package com.meishu.sdk.platform.ad_adapter.interstitial;

import android.app.Activity;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;

/**
 * Renders and shows the interstitial that its delegate loaded.
 */
public class MsInterstitialAdAdapter {
    private final InterstitialAdDelegate delegate;
    private final InterstitialAd ad;

    MsInterstitialAdAdapter(InterstitialAdDelegate delegate, InterstitialAd ad) {
        this.delegate = delegate;
        this.ad = ad;
    }

    public void render() {
        delegate.ownListener.onRenderSuccess(ad);
    }

    public void showAd(Activity activity) {
        ad.showAd(activity);
    }
}
