/*
 * Bridges the com.bytedance open-ad SDK's reward video to AdBaseAdapter. initAdapter stores the
 * context and screen size, and it must run before handleAd because loadRewardVideo reads all
 * three. handleAd initialises the SDK through getTTAdConfig if it is not ready and then calls
 * loadRewardVideo. On load, the ad is kept in ttRewardVideoAd and given a listener that maps show,
 * click, close, error and verified-reward events to the base hooks. playVideo shows that stored
 * ad.
 */
package com.jalnotra.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

public class TtRewardVideoAdapter extends AdBaseAdapter {

    private TTRewardVideoAd ttRewardVideoAd;
    /**
     * These fields stay 0 until initAdapter sets them, and they are used as the accepted image
     * size in the ad slot.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    private Context context;

    public TtRewardVideoAdapter() {
    }

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdTTRewardVideoAdapter");
        this.context = context;
        int[] widthAndHeight = AdUtils.getWidthAndHeight(context, true);
        screenWidth = widthAndHeight[0];
        screenHeight = widthAndHeight[1];
    }

    @Override
    public void handleAd(Context context, Bundle mBundle) {
        try {
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTFullScreenVideoAd")) {
                super.onFailed("com.bytedance.sdk.openadsdk.TTFullScreenVideoAd not found");
                return;
            }
            String appId = mBundle.getString("appId");
            final String posId = mBundle.getString("posId");
            // When the SDK is not ready, loading waits for the getTTAdConfig callback; a failure
            // reports the SDK's code and message appended directly, for example "init failed3msg".
            if (!TTAdSdk.isSdkReady()) {
                getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        AdUtils.logInfo("getTTAdConfig success");
                        loadRewardVideo(posId, mBundle);
                    }

                    @Override
                    public void fail(int i, String s) {
                        AdUtils.logInfo("getTTAdConfig fail");
                        TtRewardVideoAdapter.this.onFailed("AdTTRewardVideoAdapter init failed" + i + s);
                    }
                });
            } else {
                loadRewardVideo(posId, mBundle);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            // Any throw, including a failed class check inside the SDK call, is reported through
            // onFailed as "init failed".
            TtRewardVideoAdapter.super.onFailed("init failed");
        }
    }

    private void loadRewardVideo(String posId, Bundle mBundle){
        // orientation 2 for an even vastOrientation, otherwise 1
        int orientation = 1;
        try{
            // Worked values: vastOrientation 4 gives 2, 3 gives 1, and a missing key reads as -1
            // and keeps 1. If reading throws, the empty catch keeps 1.
            int vastOrientation = mBundle.getInt("vastOrientation", -1);
            if (vastOrientation != -1 && (vastOrientation % 2 == 0)) {
                orientation = 2;
            }
        }catch (Throwable e){
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(posId).setSupportDeepLink(true).setUserID("")
                .setImageAcceptedSize(screenWidth, screenHeight).setOrientation(orientation).build();
        // The native loader is built from the context stored by initAdapter, not the one passed to
        // handleAd.
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {


            public void onError(int i, String s) {
                TtRewardVideoAdapter.super.onFailed("TT error code="+i+";msg="+s);
            }

            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                TtRewardVideoAdapter.super.onLoadSuccess();
                // Storing the ad is what allows playVideo to show it; before this point playVideo
                // returns false.
                ttRewardVideoAd = rewardVideoAd;
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    public void onAdShow() {
                        TtRewardVideoAdapter.super.onShowStarted();
                        TtRewardVideoAdapter.super.onExposed();
                    }

                    public void onAdVideoBarClick() {
                        TtRewardVideoAdapter.super.onAdClick(null,null,0,0);
                    }

                    // Finish is reported only on close, because onVideoComplete below is empty. A
                    // skipped video therefore also reaches onVideoFinished.
                    public void onAdClose() {
                        TtRewardVideoAdapter.super.onVideoFinished();
                        TtRewardVideoAdapter.super.onClosed();
                    }

                    public void onVideoError() {
                        TtRewardVideoAdapter.super.onFailed("tt onVideoError Error");
                    }

                    public void onRewardVerify(boolean z, int i, String s, int i2, String s2) {
                        // The reward is forwarded only when the SDK's verification flag is true,
                        // and the string s is passed on to onRewarded.
                        if (z) {
                            TtRewardVideoAdapter.super.onRewarded(s);
                        }
                    }

                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    }

                    public void onSkippedVideo() {
                    }

                    public void onVideoComplete() {
                    }
                });
            }

            // Both cached overloads report cache success, so either SDK callback form reaches the
            // base.
            public void onRewardVideoCached() {
                TtRewardVideoAdapter.super.onCacheSuccess();
            }

            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                TtRewardVideoAdapter.super.onCacheSuccess();
            }
        });
    }

    @Override
    public boolean playVideo(Context context) {
        try {
            if (ttRewardVideoAd != null) {
                // The context must be an Activity; a failed cast is caught and gives false.
                ttRewardVideoAd.showRewardVideoAd((Activity) context);
                return true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Returns false when no ad is stored yet or showing throws.
        return false;
    }

    @Override
    public View getAdView() {
        return null;
    }
}
