package com.bririvan.sdk.callback;

/**
 * 信息流视频播放监听
 */
public interface FeedAdListener {
    void onVideoShow();

    default void onFirstQuartile() {
    }

    default void onMidpoint() {
    }

    default void onThirdQuartile() {
    }

    void onVideoComplete();

    void onVideoPause();
}
