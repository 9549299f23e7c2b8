package com.meishu.sdk.platform.ad_adapter.interstitial;

import com.meishu.sdk.core.ad.interstitial.InterstitialAd;
import com.meishu.sdk.core.utils.AdError;

public interface MsInterstitialOwnListener {
    void onLoadSuccess(InterstitialAd ad);

    void onRenderSuccess(InterstitialAd ad);

    void onLoadFail(AdError error);

    void onAdFail(InterstitialAd ad, AdError error, int position);
}
