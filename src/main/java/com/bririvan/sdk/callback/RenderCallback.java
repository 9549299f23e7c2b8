package com.bririvan.sdk.callback;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

/**
 * 渠道开屏/激励广告的加载与渲染回调
 */
public interface RenderCallback {

    void onLoadSuccess(DMTemplateAd templateAd, ChannelAdTracker channelAdTracker);

    void onLoadFail(String message);

    void onLoadCancel(String msg);

    void onRenderSuccess(DMTemplateAd ad, String channelName);

    void onRenderFail(int code, String message);
}
