/*
 * Requests self-rendered feed ads from DMAdSdk for the mediation framework's custom feed adapter.
 * load checks the slot id and copies the request id, dislike, sound and video size options from
 * the ad config's local map into a DMAdConfig. loadNativeAd then asks DMAdSdk for one native ad. A
 * successful ad is wrapped in a UbiXFeedNativeAd created by the framework, initialised with the ad
 * and server config, and reported as a one-item list. The adapter keeps no ad of its own; the
 * wrapped bean releases it, and destroy here does nothing.
 */
package com.bririvan.sdk.adapter.ubix;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;
import com.ubimax.api.UMTAdConfig;
import com.ubimax.api.custom.UMTAdnServerConfig;
import com.ubimax.feed.api.UMTCustomFeedAdapter;

import java.util.ArrayList;
import java.util.List;

public class UbiXFeedAd extends UMTCustomFeedAdapter {

    public String adSlotId;
    public String requestId = "";
    public boolean closeDislikeDialog = false;
    public boolean closeVideoSound = false;
    public float videoWidth = 0;
    public float videoHeight = 0;

    @Override
    public void load(final Context context, UMTAdConfig adConfig, final UMTAdnServerConfig serverConfig) {
        try {
            Logger.debug("UbiX-信息流->发起bidding竞价请求");
            // Fails with -1 before any request when the server config or its slot id is missing.
            if (serverConfig == null || TextUtils.isEmpty(serverConfig.getAdnSlotId())) {
                callLoadFail("-1", "广告位Id获取失败");
                return;
            }
            adSlotId = serverConfig.getAdnSlotId();
            if (adConfig != null && adConfig.localMap != null) {
                if (adConfig.localMap.containsKey("dm_request_id")) {
                    requestId = (String) adConfig.localMap.get("dm_request_id");
                }
                if (adConfig.localMap.containsKey("dm_close_dislike_dialog")) {
                    closeDislikeDialog = (Boolean) adConfig.localMap.get("dm_close_dislike_dialog");
                }
                if (adConfig.localMap.containsKey("dm_close_video_sound")) {
                    closeVideoSound = (Boolean) adConfig.localMap.get("dm_close_video_sound");
                }

                if (adConfig.localMap.containsKey("dm_feed_video_width")) {
                    // The value must be an Integer, which is unboxed and widened to float, so 320
                    // becomes 320.0f; a Long or Float throws ClassCastException and ends in the -2
                    // failure below, as does a wrong or null value for the Boolean keys.
                    videoWidth = (Integer) adConfig.localMap.get("dm_feed_video_width");
                }
                if (adConfig.localMap.containsKey("dm_feed_video_height")) {
                    videoHeight = (Integer) adConfig.localMap.get("dm_feed_video_height");
                }
            }
            String type = "未知";
            // The render type only sets the log label below; the request is the same for every
            // value.
            int renderType = getRenderType();
            if (renderType == 1) {
                type = "模版渲染";
            } else if (renderType == 1) {
                type = "自渲染渲染";
            }

            Logger.debug("UbiX-信息流->codeId = " + adSlotId + " , 渲染类型 = " + type);
            // The video size is passed as the template view size; both stay 0 unless set in the
            // local map.
            DMAdConfig config = new DMAdConfig()
                    .setRequestId(requestId)
                    .setCodeId(adSlotId)
                    .setCloseDislikeDialog(closeDislikeDialog)
                    .setCloseVideoSound(closeVideoSound)
                    .setTemplateViewSize(videoWidth, videoHeight);
            loadNativeAd(context, config, serverConfig);
        } catch (Throwable e) {
            Logger.error("UbiX-信息流->广告请求异常 : " + e);
            callLoadFail("-2", "广告请求失败");
        }
    }

    public final void loadNativeAd(final Context context, DMAdConfig config, final UMTAdnServerConfig serverConfig) {
        DMAdSdk.getInstance().loadFeedNativeAd(context, config, new DMLoadNativeAdListener() {
            @Override
            public void onSuccess(DMNativeAd ad) {
                // This callback has its own try because it lies outside load's try block; an error
                // while wrapping the ad reports -6 instead of escaping.
                try {
                    if (ad == null) {
                        callLoadFail("-5", "自渲染广告请求内容为空");
                        return;
                    }

                    // The framework creates the bean instance; init runs before the bean is
                    // listed, so its material and bidding state are set when the framework
                    // receives it.
                    UbiXFeedNativeAd feedNativeAd = (UbiXFeedNativeAd) createFeedAd(UbiXFeedNativeAd.class);
                    feedNativeAd.init(ad, serverConfig);
                    // Exactly one ad is reported per successful request.
                    List list = new ArrayList<>();
                    list.add(feedNativeAd);
                    callLoadAdSucc(list);
                    Logger.info("UbiX-信息流->自渲染信息流回调请求成功");
                } catch (Exception e) {
                    callLoadFail("-6", "自渲染广告请求成功,关联异常: " + e);
                }
            }

            @Override
            public void onFailed(int errCode, String msg) {
                // The SDK's numeric error code is forwarded as a string.
                callLoadFail(String.valueOf(errCode), msg);
            }
        });
    }

    /**
     * Each UbiXFeedNativeAd destroys its own native ad in onDestroy, so nothing is released here.
     */
    @Override
    public void destroy() {

    }
}
