// Stand-in for the GroMore rewarded (full-screen) video service: no GroMore ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.fullscreen;

import android.content.Context;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.common.config.DMAdConfig;

/**
 * GroMore激励视频广告的加载
 */
public class InterstitialAdapter {

    public void load(Context context, AdReporter reporter, ChannelAdTracker adTracker, DMAdConfig adConfig,
            boolean isAutoRefresh, RenderCallback callback) {
        callback.onLoadFail("GroMore激励视频广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
