// Plain stand-in for the Dydroid ad SDK's video callbacks of a self-rendered ad.
package com.dydroid.ads.c.media;

import com.dydroid.ads.c.ADError;

public interface NativeADMediaListener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int duration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(ADError error);

    void onVideoStop();

    void onVideoClicked();
}
