package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.ad.AdEventLoader;

public interface InterstitialAdLoadListener extends AdEventLoader.Listener<Object> {
}
