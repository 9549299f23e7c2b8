package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.listener.AdInteractionListener;

/**
 * 激励视频广告交互事件监听器（展示、点击、关闭、播放、奖励）。
 */
public interface HXRewardVideoAdInteractionListener extends AdInteractionListener {
    void onVideoAdPlayStart();

    void onVideoAdPlayEnd();

    void onVideoAdPlayError(AdError error);

    void onUserRewarded();
}
