// Stand-in for the Kuaishou interstitial ad service: no Kuaishou ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.reward;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;

/**
 * 快手插屏广告的加载
 */
public class InterstitialController {

    public void loadAd(ChannelAdTracker adTracker, LoadCallback callback) {
        callback.onLoadFailed("快手插屏广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
