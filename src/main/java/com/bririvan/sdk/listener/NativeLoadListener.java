package com.bririvan.sdk.listener;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

/**
 * 自渲染信息流的加载结果
 */
public interface NativeLoadListener {

    void onLoaded(DMNativeAd ad, ChannelAdTracker tracker);

    void onLoadFailed(String message);
}
