package com.bririvan.sdk.callback;

import android.content.Context;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;

/**
 * 广告渠道：每个渠道的 ChannelImpl 经 BaseChannel 实现它。渠道未接入的广告类型回报失败。
 */
public interface AdChannel {

    String getChannelName();

    boolean isSdkAvailable();

    void init(Context context, DMConfig sdkConfig);

    void loadPlatformConfig();

    void loadAd(Context context, DMAdConfig info, AdReporter callback, RenderCallback loadCb);

    default void loadFeedAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            LoadCallback callback) {
        callback.onLoadFailed(getChannelName() + "未接入信息流广告");
    }

    default void loadInterstitialAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            LoadCallback callback) {
        callback.onLoadFailed(getChannelName() + "未接入插屏广告");
    }

    default void loadRewardVideoAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            RenderCallback callback) {
        callback.onLoadFail(getChannelName() + "未接入激励视频广告");
    }
}
