package com.bririvan.sdk.callback;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

/**
 * 渠道自渲染信息流的加载回调
 */
public interface SelfRenderCallback {

    void onSuccess(DMNativeAd dmNativeAd, ChannelAdTracker tracker);

    void onFailed(String errorMsg);

    void onCancel(String msg);
}
