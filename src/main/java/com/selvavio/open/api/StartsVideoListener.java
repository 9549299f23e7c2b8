package com.selvavio.open.api;

/**
 * Playback events for native ads that carry video, registered through
 * StarsNativeAd.setVideoListener.
 */
public interface StartsVideoListener {
    /**
     * 开始播放
     */
    void onVideoStart();

    /**
     * 视频播放错误
     *
     * @param code
     * @param desc
     */
    void onVideoError(int code, String desc);

    /**
     * 播放完成
     */
    void onVideoComplete();

    /**
     * 暂停播放
     */
    void onVideoPause();

    /**
     * 播放进度更新
     *
     * @param current
     * @param duration
     */
    void onVideoProgressUpdate(long current, long duration);
}
