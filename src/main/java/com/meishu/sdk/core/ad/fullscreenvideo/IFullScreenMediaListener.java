package com.meishu.sdk.core.ad.fullscreenvideo;

public interface IFullScreenMediaListener {
    void onVideoLoaded();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError();

    void onSkippedVideo();
}
