package com.meishu.sdk.platform.custom.interstitial;

import com.meishu.sdk.platform.custom.MsCustomShowAd;

/**
 * An interstitial from a custom source, as the platform hands it on (MsCustomShowAd).
 */
public abstract class MsCustomInterstitialAd extends MsCustomShowAd<MsCustomInterstitialAdapter> {
    public MsCustomInterstitialAd(MsCustomInterstitialAdapter adapter, String source) {
        super(adapter, source);
    }
}
