package com.selvavio.video;

/**
 * Playback events of a StarsVideoView: start, pause, the quartiles, progress and completion.
 */
public interface VideoPlayerCallback {
    void onVideoStart();

    void onVideoPause();

    void onFirstQuartile();

    void onMidpoint();

    void onThirdQuartile();

    void onVideoProgressUpdate(long totalDurationMs, long progressPercent);

    void onVideoComplete();
}
