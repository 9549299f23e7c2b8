// Stand-in for the GroMore splash ad service: no GroMore ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.fullscreen;

import android.content.Context;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.common.config.DMAdConfig;

/**
 * GroMore 开屏广告的加载
 */
public class SplashAdapter {

    public void load(Context context, AdReporter reporter, ChannelAdTracker adTracker, DMAdConfig adConfig, RenderCallback callback) {
        callback.onLoadFail("GroMore开屏广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
