// Stand-in for the Kuaishou feed ad service: no Kuaishou ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.reward;

import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.common.config.DMAdConfig;

/**
 * 快手信息流广告的加载
 */
public class FeedController {

    public void loadAd(Context context, ChannelAdTracker adTracker, DMAdConfig adConfig, LoadCallback callback) {
        callback.onLoadFailed("快手信息流广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
