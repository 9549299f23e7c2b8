package com.meishu.sdk.platform.custom;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.platform.custom.ca.listener.IAdapterChangeListener;
import com.meishu.sdk.platform.custom.ca.listener.IChangeAdCall;

import java.util.HashMap;
import java.util.Map;

/**
 * What a custom interstitial or full-screen video source shares: subclasses load, render and show; the call*
 * methods report to the platform.
 */
public abstract class MsCustomShowAdapter {
    protected Map<String, Object> localParams = new HashMap<>();
    protected IAdapterChangeListener changeListener;
    protected IChangeAdCall changeAdCall;

    public void setChangeListener(IAdapterChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setChangeAdCall(IChangeAdCall changeAdCall) {
        this.changeAdCall = changeAdCall;
    }

    public abstract void loadCustomAd(Context context, MsAdSlot adSlot, CustomInfo customInfo);

    public abstract void render();

    public abstract void showAd(Activity activity);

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
}
