// Stand-in for the Kuaishou splash ad service: no Kuaishou ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.reward;

import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.common.config.DMAdConfig;

/**
 * 快手开屏广告的加载
 */
public class SplashController {

    public void loadAd(Context context, ChannelAdTracker adTracker, DMAdConfig adConfig, RenderCallback callback) {
        callback.onLoadFail("快手开屏广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
