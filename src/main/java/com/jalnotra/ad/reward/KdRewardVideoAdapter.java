/*
 * Bridges the com.dydroid reward-video loader to AdBaseAdapter. initAdapter initialises ADLoader
 * with a default config, handleAd builds a RewardVideoAdLoader for posId with this object as the
 * listener and loads it, and playVideo shows the same loader. The listener methods forward SDK
 * events to the base class hooks. Both handleAd and playVideo need an Activity as their context.
 */
package com.jalnotra.ad.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.video.RewardVideoADListener;
import com.dydroid.ads.c.video.RewardVideoAdLoader;
import com.jalnotra.ad.adapter.AdBaseAdapter;
import com.jalnotra.utils.AdUtils;

public class KdRewardVideoAdapter extends AdBaseAdapter implements RewardVideoADListener {

    private RewardVideoAdLoader rewardVideoAdLoader;

    @Override
    protected void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDVideoAdapter");
        ADLoader.init(context, new AdClientConfig.Builder().build());
    }

    @Override
    public void handleAd(Context context, Bundle mBundle) {
        try {
            if (!AdUtils.checkClass("com.dydroid.ads.c.video.RewardVideoADListener")) {
                super.onFailed("com.dydroid.ads.c.video.RewardVideoADListener not found");
                return;
            }
            mBundle.getString("appId");
            String posId = mBundle.getString("posId");
            // The context is cast to Activity; any other context throws here, and the catch below
            // only prints it.
            rewardVideoAdLoader = new RewardVideoAdLoader((Activity) context, posId, "", 0, "", this);
            rewardVideoAdLoader.load();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean playVideo(Context context) {
        try {
            // The method returns true whenever show does not throw; a loader that handleAd has not
            // created throws and gives false.
            rewardVideoAdLoader.show((Activity) context);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAdLoaded() {
        AdUtils.logInfo("onADLoad");
        // A loaded ad is also reported as cached, so the base receives load success first and then
        // cache success.
        super.onLoadSuccess();
        super.onCacheSuccess();
    }

    @Override
    public void onAdReward() {
        AdUtils.logInfo("onReward");
        super.onRewarded("");
    }

    @Override
    public void onAdClicked() {
        AdUtils.logInfo("onADClick");
        super.onAdClick(null,null,0,0);
    }

    @Override
    public void onAdShow() {
        AdUtils.logInfo("onADShow");
        super.onShowStarted();
        super.onExposed();
    }

    @Override
    public void onAdVideoCompleted() {
        super.onVideoFinished();
    }

    @Override
    public void onAdExposure() {
        AdUtils.logInfo("onADExpose");
    }

    @Override
    public void onAdDismissed() {
        // Dismissal reports finish and then close. onAdVideoCompleted also calls onVideoFinished,
        // so a fully watched ad reaches that hook twice.
        super.onVideoFinished();
        super.onClosed();
    }

    @Override
    public void onADError(ADError adError) {
        super.onFailed("onVideoError Error " + adError.getErrorMessage());
    }

    @Override
    public View getAdView() {
        return null;
    }
}
