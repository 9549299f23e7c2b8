// Stand-in for the GDT (Tencent) rewarded video ad service: no GDT ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.template;

import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.common.config.DMAdConfig;

/**
 * 优量汇激励视频广告的加载
 */
public class InterstitialTemplateAd {

    public void load(Context context, ChannelAdTracker adTracker, DMAdConfig adConfig, RenderCallback callback) {
        callback.onLoadFail("优量汇激励视频广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
