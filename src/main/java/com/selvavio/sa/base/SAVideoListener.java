/*
 * Callbacks tracking one video's playback, from progress ticks through start, pause, completion or
 * error.
 */
package com.selvavio.sa.base;

public interface SAVideoListener {
    /**播放进度更新*/
    void onVideoProgressUpdate(long now, long total);
    /**视频播放开始*/
    void onVideoStart();
    /**视频播放完毕*/
    void onVideoComplete();
    /**视频播放失败*/
    void onVideoError(int code,String errMsg);
    /**视频暂停播放*/
    void onVideoPause();
}
