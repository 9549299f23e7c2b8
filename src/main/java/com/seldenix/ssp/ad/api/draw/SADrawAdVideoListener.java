package com.seldenix.ssp.ad.api.draw;

public interface SADrawAdVideoListener {
    void onVideoLoad();

    void onVideoStartPlay();

    void onVideoProgressChange(long current, long duration);

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(int code, String extra);
}
