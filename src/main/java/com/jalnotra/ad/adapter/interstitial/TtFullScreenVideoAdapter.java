/*
 * Loads and shows a full-screen video ad through the Pangle (TTAdSdk) SDK and reports its life
 * cycle to the AdBaseAdapter base class. initAdapter must run first, because it stores the Context
 * that loadAd later uses to create the ad loader. handleAd picks a code id and starts the SDK if
 * needed, then calls loadAd, which registers this object for the load callbacks. Once an ad
 * arrives, the same object is set as its interaction and download listener, so show, click, close
 * and download events all arrive here and are passed on as base-class notifications.
 */
package com.jalnotra.ad.adapter.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

public class TtFullScreenVideoAdapter extends AdBaseAdapter implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener, TTAppDownloadListener {

    private Context context;

    /**
     * Keeps its last value between calls when the context gives no configuration; the default 0
     * equals Configuration.ORIENTATION_UNDEFINED, which selects posId.
     */
    private int orientation;
    private TTFullScreenVideoAd fullScreenAd;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdTTAdInstlAdapter");
        // loadAd uses this stored context, not the one passed to handleAd, so showing the ad
        // depends on this being an Activity.
        this.context = context;
    }
    @Override
    public void handleAd(Context context, Bundle params) {
        try {
            // 检测穿山甲SDK的类是否存在，判断是否已导入该库
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                super.notifyAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
                return;
            }
            // 获取AppId和codeId
            AdUtils.setDebugKey(params);
            String appID = params.getString("appId");
            String codeID;

            if(context!=null&&context.getResources()!=null&&context.getResources().getConfiguration()!=null){
                orientation = context.getResources().getConfiguration().orientation;
            }

            // In debug mode the code id follows the screen orientation: portrait reads
            // vertical_rit and landscape reads horizontal_rit, while an undefined or other value
            // falls back to posId.
            if (AdUtils.isDebug()) {
                switch (orientation){
                    case Configuration.ORIENTATION_UNDEFINED:
                        codeID = params.getString("posId");
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        codeID = params.getString("vertical_rit");
                        break;
                    case Configuration.ORIENTATION_LANDSCAPE:
                        codeID = params.getString("horizontal_rit");
                        break;
                    default:
                        codeID = params.getString("posId");
                        break;
                }
            } else {
                codeID = params.getString("posId");
            }
            // When the SDK is not ready, it is started first and the load runs only in its success
            // callback. codeID can be captured there because each branch above assigns it exactly
            // once.
            if (!TTAdSdk.isSdkReady()) {
                AdBaseAdapter.getTTAdConfig(context, appID, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadAd(codeID);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        notifyAdFailed("AdTTAdInstlAdapter init failed" + code + msg);
                    }
                });
            } else {
                loadAd(codeID);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, including errors from the SDK or the bundle, is reported with this
            // same message.
            super.notifyAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }


    /**
     * Asks for a single ad with deep links enabled and the preload type; results come back through
     * onError or onFullScreenVideoAdLoad.
     */
    private void loadAd(String codeId) {
        TTAdSdk.getAdManager().createAdNative(context)
                .loadFullScreenVideoAd(new AdSlot.Builder()
                        .setSupportDeepLink(true)
                        .setCodeId(codeId)
                        .setAdCount(1)
                        .setAdLoadType(TTAdLoadType.PRELOAD)
                        .build(), this);
    }

    @Override
    public void onError(int code, String message) {
        super.notifyAdFailed("TT error code=" + code + ";msg=" + message);
    }


    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        try {
            fullScreenAd = ad;
            AdUtils.logInfo("TTAdLoad loaded  广告类型：" + getFullVideoTypeName(ad.getFullVideoAdType()));
            // Both listeners are set before the ad is shown, so no show or download event comes
            // before they are in place.
            fullScreenAd.setFullScreenVideoAdInteractionListener(this);
            ad.setDownloadListener(this);
            // The ad is shown at once only when the stored context is an Activity; otherwise it is
            // only logged.
            if (context instanceof Activity) {
                fullScreenAd.showFullScreenVideoAd(
                        (Activity) context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            } else {
                AdUtils.logInfo("Context not is Activity 请使用Activity");
            }
            // The reference is dropped and notifyAdReceived is called in both cases, whether or
            // not the ad was shown.
            fullScreenAd = null;
            super.notifyAdReceived();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        AdUtils.logInfo("TT onFullScreenVideoCached");
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        AdUtils.logInfo("TT onFullScreenVideoCached -- ");
    }


    @Override
    public void onAdShow() {
        AdUtils.logInfo("TT onAdShow");
        // The display is reported only here, when the SDK says the ad appeared, and not when it
        // loads.
        super.notifyAdDisplayed();
    }

    @Override
    public void onAdVideoBarClick() {
        AdUtils.logInfo("TT onAdVideoBarClick");
        super.onAdClick(null, null, 888, 888);
    }

    @Override
    public void onAdClose() {
        AdUtils.logInfo("TT onAdClose");
        super.notifyAdClosed();
    }

    @Override
    public void onVideoComplete() {
        AdUtils.logInfo("TT onVideoComplete");
    }

    @Override
    public void onSkippedVideo() {
        AdUtils.logInfo("TT onSkippedVideo");
    }


    //----------------TTAppDownloadListener----------

    private boolean downloading = false;

    @Override
    public void onIdle() {
        AdUtils.logInfo("TT onIdle");
        downloading = false;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadActive");
        // downloading is set by this method and cleared by onIdle.
        if (!downloading) {
            downloading = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadPaused");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadFailed");
        // A failed download is reported as an ad failure, with the file name as the message.
        super.notifyAdFailed(fileName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        AdUtils.logInfo("TT onDownloadFinished");
        super.notifyDownloadFinished();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        AdUtils.logInfo("TT onInstalled");
    }

    @Override
    public View getAdView() {
        // Gives no view, because the ad is shown by showFullScreenVideoAd and not placed in a
        // layout.
        return null;
    }

    /**
     * Builds a log label from the SDK ad type. For example, type 1 gives the Playable label, and
     * any value outside 0 to 3 gives the unknown label with the number added.
     */
    private String getFullVideoTypeName(int type) {
        String typeName;
        switch (type) {
            case 0:
                typeName = "普通全屏视频，type=" + type;
                break;
            case 1:
                typeName = "Playable全屏视频，type=" + type;
                break;
            case 2:
                typeName = "纯Playable，type=" + type;
                break;
            case 3:
                typeName = "直播流，type=" + type;
                break;
            default:
                typeName = "未知类型+type=" + type;
                break;
        }
        return typeName;
    }
}
