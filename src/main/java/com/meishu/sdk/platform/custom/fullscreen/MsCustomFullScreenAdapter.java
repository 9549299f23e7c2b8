package com.meishu.sdk.platform.custom.fullscreen;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.fullscreenvideo.IFullScreenMediaListener;
import com.meishu.sdk.platform.custom.CustomInfo;
import com.meishu.sdk.platform.custom.ca.listener.IAdapterChangeListener;
import com.meishu.sdk.platform.custom.ca.listener.IChangeAdCall;

import java.util.HashMap;
import java.util.Map;

/**
 * A custom full-screen video source: subclasses load, render and show; the call* methods report to the platform
 * (video events to its media listener).
 */
public abstract class MsCustomFullScreenAdapter {
    protected Map<String, Object> localParams = new HashMap<>();
    private boolean autoRender = true;
    private IAdapterChangeListener changeListener;
    private IChangeAdCall changeAdCall;
    private IFullScreenMediaListener mediaListener;

    public void setChangeListener(IAdapterChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setChangeAdCall(IChangeAdCall changeAdCall) {
        this.changeAdCall = changeAdCall;
    }

    public void setMediaListener(IFullScreenMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setAutoRender(boolean autoRender) {
        this.autoRender = autoRender;
    }

    public boolean isAutoRender() {
        return autoRender;
    }

    public abstract void loadCustomAd(Context context, MsAdSlot adSlot, CustomInfo customInfo);

    public abstract void render();

    public abstract void showAd(Activity activity);

    public void destroy() {
        changeListener = null;
        changeAdCall = null;
        mediaListener = null;
    }

    public void callLoadedSuccess() {
        if (changeListener != null) changeListener.onLoadedSuccess(this);
    }

    public void callLoadedError(int code, String message) {
        if (changeListener != null) changeListener.onLoadedError(code, message);
    }

    public void callRenderSuccess() {
        if (changeAdCall != null) changeAdCall.changeRenderSuccess();
    }

    public void callRenderError(int code, String message) {
        if (changeAdCall != null) changeAdCall.changeRenderError(code, message);
    }

    public void callAdExposure() {
        if (changeAdCall != null) changeAdCall.changeAdExposure();
    }

    public void callAdClicked() {
        if (changeAdCall != null) changeAdCall.changeAdClicked();
    }

    public void callAdClosed() {
        if (changeAdCall != null) changeAdCall.changeAdClosed();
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
