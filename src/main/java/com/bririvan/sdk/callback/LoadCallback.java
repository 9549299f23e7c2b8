package com.bririvan.sdk.callback;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

/**
 * 渠道模板广告的加载回调
 */
public interface LoadCallback {

    void onLoadSuccess(DMTemplateAd ad, ChannelAdTracker tracker);

    void onLoadFailed(String error);

    void onLoadCancelled(String reason);
}
