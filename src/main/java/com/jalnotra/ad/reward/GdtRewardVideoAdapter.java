/*
 * Bridges the com.qq.e reward-video SDK to AdBaseAdapter. handleAd starts the SDK, sets its
 * privacy flag and begins a load with this object as the listener, and playVideo later shows the
 * stored ad. The SDK's listener callbacks below are forwarded to the base class hooks for load,
 * cache, show, reward, click, finish, close and failure. The rewardVideoAd field is the only
 * state, and handleAd must have created it before playVideo can show anything.
 */
package com.jalnotra.ad.reward;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtRewardVideoAdapter extends AdBaseAdapter implements RewardVideoADListener {

    private RewardVideoAD rewardVideoAd;

    @Override
    public void handleAd(Context context, Bundle mBundle) {
        try {
            // If AdUtils.checkClass rejects the listener class name, the failure goes through
            // onFailed and nothing is initialised or loaded.
            if (!AdUtils.checkClass("com.qq.e.ads.rewardvideo.RewardVideoADListener")) {
                super.onFailed("com.qq.e.ads.rewardvideo.RewardVideoADListener not found");
                return;
            }
            String appId = mBundle.getString("appId");
            String posId = mBundle.getString("posId");
            GDTAdSdk.initWithoutStart(context, appId);
            // Both start outcomes are ignored, so a failed start never reaches onFailed, and
            // loading below goes ahead either way.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    //SDK启动成功回调
                }

                @Override
                public void onStartFailed(Exception e) {
                }
            });
            // do not allow the SDK to read the device id
            Map<String, Boolean> map = new HashMap<>();
            map.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(map);
            // Passing this as the listener routes load results back to onADLoad or onError below;
            // exceptions in this block are only printed.
            rewardVideoAd = new RewardVideoAD(context, posId, this);
            rewardVideoAd.loadAD();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean playVideo(Context context) {
        boolean hasShown = false;
        try {
            // The method returns true once showAD has been requested on an ad that hasShown
            // reports as unshown; a shown ad or any throw gives false.
            hasShown = rewardVideoAd.hasShown();
            if (!hasShown) {
                if (rewardVideoAd != null) {
                    rewardVideoAd.showAD();
                }
                return true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    public void onADLoad() {
        AdUtils.logInfo("onADLoad");
        super.onLoadSuccess();
    }

    @Override
    public void onVideoCached() {
        AdUtils.logInfo("onVideoCached");
        super.onCacheSuccess();
    }

    /**
     * A single show event reports both show start and exposure, so onADExpose only logs.
     */
    @Override
    public void onADShow() {
        AdUtils.logInfo("onADShow");
        super.onShowStarted();
        super.onExposed();
    }

    @Override
    public void onADExpose() {
        AdUtils.logInfo("onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> map) {
        AdUtils.logInfo("onReward");
        // The SDK's reward map is not read; the base always receives an empty string.
        super.onRewarded("");
    }

    @Override
    public void onADClick() {
        AdUtils.logInfo("onADClick");
        super.onAdClick(null,null,0,0);
    }

    @Override
    public void onVideoComplete() {
        super.onVideoFinished();
    }

    @Override
    public void onADClose() {
        super.onClosed();
    }

    @Override
    public void onError(AdError adError) {
        super.onFailed("onVideoError Error " + adError.getErrorMsg());
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    protected void initAdapter(Context context) {

    }

}
