// Stand-in for the GDT (Tencent) splash ad service: no GDT ad service is reachable, so every load answers "no ad".
package com.bririvan.sdk.template;

import android.content.Context;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.RenderCallback;

/**
 * 优量汇开屏广告的加载
 */
public class BaseAdWrapper {

    public void load(Context context, ChannelAdTracker adTracker, RenderCallback callback) {
        callback.onLoadFail("优量汇开屏广告服务不可用: " + adTracker.getChannelAdPositionId());
    }
}
