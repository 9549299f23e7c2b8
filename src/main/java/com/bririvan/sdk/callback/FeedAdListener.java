package com.bririvan.sdk.callback;

/**
 * 信息流视频播放监听
 */
public interface FeedAdListener {
    void onVideoShow();

    void onFirstQuartile();

    void onMidpoint();

    void onThirdQuartile();

    void onVideoComplete();

    void onVideoPause();
}
