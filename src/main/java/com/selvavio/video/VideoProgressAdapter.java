package com.selvavio.video;

/**
 * Empty defaults so subclasses override only the callbacks they need.
 */
public abstract class VideoProgressAdapter implements VideoPlayerCallback {

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoProgressUpdate(long totalDurationMs, long progressPercent) {
    }
}
