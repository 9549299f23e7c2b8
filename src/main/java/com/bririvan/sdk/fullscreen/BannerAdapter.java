// Stand-in for the GroMore banner ad service: no GroMore ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.fullscreen;

import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.common.config.DMAdConfig;

/**
 * GroMore Banner广告的加载
 */
public class BannerAdapter {

    public void load(Context context, ChannelAdTracker adTracker, DMAdConfig adConfig, LoadCallback callback) {
        callback.onLoadFailed("GroMoreBanner广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
