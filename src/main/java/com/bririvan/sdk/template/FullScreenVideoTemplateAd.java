// Stand-in for the GDT (Tencent) interstitial (full-screen video) ad service: no GDT ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.template;

import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;

/**
 * 优量汇插屏广告的加载
 */
public class FullScreenVideoTemplateAd {

    public void load(Context context, ChannelAdTracker adTracker, LoadCallback callback) {
        callback.onLoadFailed("优量汇插屏广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
