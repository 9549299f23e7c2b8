package com.selvavio.sa.adapter;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.reward.StarsRewardVideoAd;
import com.selvavio.sa.api.SAAdRewardVideo;
import com.selvavio.sa.baseads.RewardBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.reward.RewardContainer;
import com.selvavio.sa.reward.RewardContainerImpl;

import java.lang.ref.SoftReference;

/**
 * Rewarded-video adapter of the Stars channel: loads through the Stars SDK and passes the video
 * and reward events to the container's listener.
 */
public final class RewardAdapter extends RewardBaseAd implements StarsAdManage.StarsRewardVideoListener,
        StarsRewardVideoAd.RewardAdListener {
    public StarsRewardVideoAd rewardAd;
    public final RewardContainer holder;
    public AdSlot adSlot;

    public RewardAdapter(SoftReference loadingRef, RewardContainer container) {
        super(loadingRef, container);
        this.holder = container;
    }

    private SAAdRewardVideo.SARewardVideoListener listener() {
        RewardContainerImpl container = (RewardContainerImpl) holder;
        container.updateSupplier(adInfo);
        return container.adListener;
    }

    @Override
    public void loadAd() {
        StarsSdkHelper.initSdk(this, new AdLoadCallback() {
            @Override
            public void success() {
                adSlot = new AdSlot.Builder().slotId(StarsSdkHelper.getSlotId(adInfo)).build();
                adSlot.setReqId(adSource);
                StarsSdkHelper.getAdManage().loadRewardVideoAd(adSlot, getActivity(), RewardAdapter.this);
            }

            @Override
            public void onLoadFail(String code, String msg) {
                reportFailure(StarsAdError.parseErr(code, msg));
            }
        });
    }

    @Override
    public void onRewardVideoLoadSuccess(StarsRewardVideoAd ad) {
        rewardAd = ad;
        ad.setRewardAdListener(this);
        reportLoadSuccess(ad.getECPM());
    }

    @Override
    public void onRewardVideoLoadFail(StarsAdError error) {
        reportFailure(StarsAdError.parseErr(error.getCode(), error.getMsg()));
    }

    @Override
    public void onRewardVideoCached(StarsRewardVideoAd ad) {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onVideoCached();
    }

    @Override
    public void showAd() {
        if (rewardAd != null && rewardAd.isValid()) rewardAd.showAd(getActivity());
    }

    @Override
    public void destroyAd() {
        if (rewardAd != null) rewardAd.destroy();
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 bid) {
        if (rewardAd == null) return;
        if (win) {
            rewardAd.bidingWin(String.valueOf(bid.highestPrice));
        } else {
            rewardAd.bidingLoss(bid.noAdFlag == 0 ? "100" : "200", String.valueOf(bid.highestPrice));
        }
    }

    @Override
    public void onAdShow() {
        reportShowSuccess((float) rewardAd.getECPM());
    }

    @Override
    public void onAdClick() {
        trackClick();
    }

    @Override
    public void onVideoComplete() {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onVideoComplete();
    }

    @Override
    public void onVideoError(StarsAdError adError) {
        reportFailure(StarsAdError.parseErr("9915", adError.getMsg()));
    }

    @Override
    public void onRewardArrived(boolean isRewardValid) {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (isRewardValid && listener != null) listener.onAdReward();
    }

    @Override
    public void onAdSkip() {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onVideoSkip();
    }

    @Override
    public void onAdClose() {
        ((RewardContainerImpl) holder).reportClose(adInfo);
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onAdClose();
    }
}
