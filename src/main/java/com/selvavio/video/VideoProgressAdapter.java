/*
 * No-op implementations of the VideoPlayerCallback methods, so a subclass overrides only the
 * events it needs; ProgressPoller calls the quartile and progress ones, passing the duration in
 * milliseconds and a whole-number percentage.
 */
package com.selvavio.video;

public abstract class VideoProgressAdapter implements VideoPlayerCallback {

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onFirstQuartile() {
    }

    @Override
    public void onMidpoint() {
    }

    @Override
    public void onThirdQuartile() {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoProgressUpdate(long totalDurationMs, long progressPercent) {
    }
}
