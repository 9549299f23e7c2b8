package com.meishu.sdk.platform.custom.fullscreen;

import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenMediaListener;
import com.meishu.sdk.platform.custom.MsCustomShowAdapter;

/**
 * A custom full-screen video source (MsCustomShowAdapter); its video events go to the platform's media listener.
 */
public abstract class MsCustomFullScreenAdapter extends MsCustomShowAdapter {
    private boolean autoRender = true;
    private IFullScreenMediaListener mediaListener;

    public void setMediaListener(IFullScreenMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setAutoRender(boolean autoRender) {
        this.autoRender = autoRender;
    }

    public boolean isAutoRender() {
        return autoRender;
    }

    public void destroy() {
        changeListener = null;
        changeAdCall = null;
        mediaListener = null;
    }

    public void callVideoLoaded() {
        if (mediaListener != null) mediaListener.onVideoLoaded();
    }

    public void callVideoStart() {
        if (mediaListener != null) mediaListener.onVideoStart();
    }

    public void callVideoPause() {
        if (mediaListener != null) mediaListener.onVideoPause();
    }

    public void callVideoResume() {
        if (mediaListener != null) mediaListener.onVideoResume();
    }

    public void callVideoCompleted() {
        if (mediaListener != null) mediaListener.onVideoCompleted();
    }

    public void callVideoError() {
        if (mediaListener != null) mediaListener.onVideoError();
    }

    public void callSkippedVideo() {
        if (mediaListener != null) mediaListener.onSkippedVideo();
    }
}
