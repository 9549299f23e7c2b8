package com.jalnotra.ad.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.collector.bean.AdData2;
import com.jalnotra.interfaces.AdLoadListener;
import com.jalnotra.interfaces.VideoAdCallback;

/**
 * Base of the network's ad adapters: handleAd loads the ad that the extras describe; the adapters
 * to other SDKs report through the on* calls to the listener that Ad.handlerAd gives them.
 */
public abstract class AdBaseAdapter {
    protected AdLoadListener listener;
    protected AdData2 agDataBean;

    protected void attach(Context context) {
    }

    protected void initAdapter(Context context) {
    }

    /** Ad.handlerAd: the listener that hears this adapter, and the source it loads (null for the network's own ad). */
    public void init(Context context, AdLoadListener listener, AdData2 agDataBean) {
        this.listener = listener;
        this.agDataBean = agDataBean;
        initAdapter(context);
    }

    public abstract void handleAd(Context context, Bundle extras);

    public abstract boolean playVideo(Context context);

    public View getAdView() {
        return null;
    }

    public Intent getVideoData() {
        return null;
    }

    public void notifyWinPrice(AdData2 bean, long price) {
    }

    public void notifyLossPrice(AdBean bean, long price) {
    }

    public void destroyAd() {
    }

    /** Starts the CSJ SDK with the source's app id; callback hears the outcome. */
    public static void getTTAdConfig(Context context, String appId, TTAdSdk.Callback callback) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
        TTAdSdk.start(callback);
    }

    protected void onFailed(String error) {
        if (listener != null) listener.onAdFailed(agDataBean, error, false);
    }

    protected void onLoadSuccess() {
        if (listener != null) listener.onReceived(agDataBean, false);
    }

    protected void onCacheSuccess() {
        if (listener != null) listener.onReady(agDataBean, false);
    }

    protected void onShowStarted() {
        if (listener != null) listener.onVideoPlayStarted(agDataBean);
    }

    protected void onExposed() {
        if (listener != null) listener.onDisplay(agDataBean, false);
    }

    protected void onAdClick(View view, MotionEvent event, float x, float y) {
        if (listener != null) listener.onVideoClicked(agDataBean);
    }

    protected void onRewarded(String reward) {
        if (listener != null) listener.onRewarded(reward);
    }

    protected void onVideoFinished() {
        if (listener != null) listener.onVideoPlayFinished(agDataBean);
    }

    protected void onClosed() {
        if (listener instanceof VideoAdCallback) ((VideoAdCallback) listener).onCloseBtnClicked();
    }
}
