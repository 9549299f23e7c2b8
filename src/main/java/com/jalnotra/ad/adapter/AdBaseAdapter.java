package com.jalnotra.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;
import com.jalnotra.collector.bean.AdBean;
import com.jalnotra.collector.bean.AdData2;
import com.jalnotra.interfaces.AdInterfaceData;
import com.jalnotra.interfaces.AdLoadListener;
import com.jalnotra.open.interfaces.AdNativeInteractionListener;
import com.jalnotra.interfaces.VideoAdCallback;
import com.jalnotra.utils.AdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the network's ad adapters: handleAd loads the ad that the extras describe; the adapters
 * to other SDKs report through the on* calls to the listener that Ad.handlerAd gives them.
 */
public abstract class AdBaseAdapter {
    protected AdLoadListener listener;
    protected AdData2 adBean;

    protected void attach(Context context) {
    }

    protected void initAdapter(Context context) {
    }

    /** Ad.handlerAd: the listener that hears this adapter, and the source it loads (null for the network's own ad). */
    public void init(Context context, AdLoadListener listener, AdData2 adBean) {
        this.listener = listener;
        this.adBean = adBean;
        initAdapter(context);
    }

    public abstract void handleAd(Context context, Bundle extras);

    /** Plays a rewarded video; the banner, interstitial and splash adapters have none. */
    public boolean playVideo(Context context) {
        return false;
    }

    /** The splash adapters place their ad in viewGroup. */
    public void showSpread(ViewGroup viewGroup) {
    }

    /** The interstitial adapters show their ad over act; true when shown. */
    public boolean showInstl(Activity act) {
        return false;
    }

    /** The source this adapter loads (its aggsrc). */
    public String getAgDataSrc() {
        return adBean == null ? null : adBean.getAggsrc();
    }

    /** How many ads this adapter has received. */
    public int getSufId() {
        return 0;
    }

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
        if (listener != null) listener.onAdFailed(adBean, error, false);
    }

    protected void onLoadSuccess() {
        if (listener != null) listener.onReceived(adBean, false);
    }

    protected void onCacheSuccess() {
        if (listener != null) listener.onReady(adBean, false);
    }

    protected void onShowStarted() {
        if (listener != null) listener.onVideoPlayStarted(adBean);
    }

    protected void onExposed() {
        if (listener != null) listener.onDisplay(adBean, false);
    }

    protected void onAdClick(View view, MotionEvent event, float x, float y) {
        if (listener != null) listener.onVideoClicked(adBean);
    }

    protected void onRewarded(String reward) {
        if (listener != null) listener.onRewarded(reward);
    }

    protected void onVideoFinished() {
        if (listener != null) listener.onVideoPlayFinished(adBean);
    }

    protected void onClosed() {
        if (listener instanceof VideoAdCallback) ((VideoAdCallback) listener).onCloseBtnClicked();
    }

    // The banner, interstitial and splash adapters report under these names (their flags are only logged).
    protected void onAdLoaded() { onLoadSuccess(); }
    protected void onAdReceived() { onLoadSuccess(); }
    protected void notifyAdReceived() { onLoadSuccess(); }
    protected void onLoadReady(boolean flag) { onLoadSuccess(); }
    protected void reportAdReceived(boolean flag) { onLoadSuccess(); }
    protected void onAdReady() { onCacheSuccess(); }
    protected void onAdShown() { onCacheSuccess(); }
    protected void onRenderReady(boolean flag) { onCacheSuccess(); }
    protected void reportAdReady(boolean flag) { onCacheSuccess(); }
    /** A splash ad that reports no load of its own: rendered is loaded and ready. */
    protected void onAdRendered(boolean flag) {
        onLoadSuccess();
        onCacheSuccess();
    }
    protected void onAdExposed() { onExposed(); }
    protected void notifyAdDisplayed() { onExposed(); }
    protected void onExposure(boolean flag) { onExposed(); }
    protected void reportExposure(boolean flag) { onExposed(); }
    protected void reportAdDisplayed(boolean flag) { onExposed(); }
    protected void showError(String error) { onFailed(error); }
    protected void onAdFailed(String error) { onFailed(error); }
    protected void notifyAdFailed(String error) { onFailed(error); }
    protected void reportAdFailed(String error) { onFailed(error); }
    protected void reportAdError(String error, boolean flag) {
        AdUtils.logInfo("reportAdError " + flag);
        onFailed(error);
    }
    protected void onAdClosed() { onClosed(); }
    protected void notifyAdClosed() { onClosed(); }
    protected void reportAdClosed() { onClosed(); }

    protected void notifyDownloadFinished() {
        if (listener != null) listener.onDownloadReady();
    }

    /** The ads of the last native load, in order ("adItem" of each). */
    private final List<Object> loadedItems = new ArrayList<>();

    /** The native adapters hand their ads over as maps (nativeView, adItem, adType, title, …). */
    protected void notifyAdLoaded(List<HashMap<String, Object>> ads) {
        loadedItems.clear();
        if (ads == null) {
            onFailed("no ad");
            return;
        }
        for (HashMap<String, Object> ad : ads) loadedItems.add(ad.get("adItem"));
        if (listener instanceof AdInterfaceData) ((AdInterfaceData) listener).onNativeAdsLoaded(this, ads);
    }

    protected void onAdLoaded(ArrayList<HashMap<String, Object>> ads) { notifyAdLoaded(ads); }
    protected void reportError(String error) { onFailed(error); }

    /** Where adItem stands among the loaded ads (its suffix id in tracking). */
    protected int getSufId(Object adItem) {
        return Math.max(loadedItems.indexOf(adItem), 0);
    }

    protected int getAdIndex(Object adItem) { return getSufId(adItem); }

    /** Renders a native ad that its SDK draws; the view comes through listener (or the return value). */
    public View renderExpressNativeAd(Object adItem, AdNativeInteractionListener listener) {
        return null;
    }

    /** Binds a self-rendered native ad to the host's container and clickable views. */
    public void renderNativeAd(Object adItem, ViewGroup container, List<View> clickViews, AdNativeInteractionListener listener) {
    }

    public void renderVideoAd(Object adItem, ViewGroup mediaView) {
    }

    public void videoResume(Object adItem) {
    }

    public void videoStop(Object adItem) {
    }

    /** Starts the JD SDK with the source's app id. */
    public static void getJDAdConfig(Context context, String appId) {
        JADYunSdk.init(context, new JADYunSdkConfig.Builder().setAppId(appId).build());
    }
}
