package com.selvavio.sa.ads;

import com.selvavio.adsdk.lib.PtgAdSdk;
import com.selvavio.adsdk.lib.interf.PtgRewardVideoAd;
import com.selvavio.adsdk.lib.model.AdBidLossReason;
import com.selvavio.adsdk.lib.model.AdError;
import com.selvavio.adsdk.lib.model.AdSlot;
import com.selvavio.adsdk.lib.provider.PtgAdNative;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.sa.api.SAAdRewardVideo;
import com.selvavio.sa.baseads.RewardBaseAd;
import com.selvavio.sa.model.AdConfig2;
import com.selvavio.sa.reward.RewardContainer;
import com.selvavio.sa.reward.RewardContainerImpl;

import java.lang.ref.SoftReference;

/**
 * Rewarded-video adapter of the Ptg channel; events go to the container's listener.
 */
public final class RewardPresenter extends RewardBaseAd implements PtgAdNative.RewardVideoAdListener,
        PtgRewardVideoAd.RewardAdInteractionListener {
    public PtgRewardVideoAd rewardAd;
    public final RewardContainer holder;

    public RewardPresenter(SoftReference actRef, RewardContainer holder) {
        super(actRef, holder);
        this.holder = holder;
    }

    private SAAdRewardVideo.SARewardVideoListener listener() {
        RewardContainerImpl container = (RewardContainerImpl) holder;
        container.updateSupplier(adInfo);
        return container.adListener;
    }

    @Override
    public void loadAd() {
        final RewardPresenter presenter = this;
        AdLoader.load(this, new LoadCallback() {
            @Override
            public void success() {
                AdSlot slot = new AdSlot.Builder().setPtgSlotId(presenter.adInfo.slotId).build();
                PtgAdSdk.get().loadRewardVideoAd(presenter.getActivity(), slot, presenter);
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                presenter.reportFailure(StarsAdError.parseErr(errCode, errMsg));
            }
        });
    }

    @Override
    public void onError(AdError error) {
        reportFailure(StarsAdError.parseErr(String.valueOf(error.getErrorCode()), error.getMessage()));
    }

    @Override
    public void onRewardVideoAdLoad(PtgRewardVideoAd ad) {
        if (ad == null) {
            reportFailure(StarsAdError.parseErr("-1", "reward video ad is null"));
            return;
        }
        rewardAd = ad;
        ad.setRewardAdInteractionListener(this);
        reportLoadSuccess((int) ad.getEcpm());
    }

    @Override
    public void onRewardVideoCached(PtgRewardVideoAd ad) {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onVideoCached();
    }

    @Override
    public void showAd() {
        if (rewardAd != null && rewardAd.isReady()) rewardAd.showRewardVideoAd(getActivity());
    }

    @Override
    public void destroyAd() {
        if (rewardAd != null) rewardAd.destroy();
    }

    @Override
    public void reportBidResult(boolean win, AdConfig2 config) {
        if (rewardAd == null || !rewardAd.isReady()) return;
        if (win) {
            rewardAd.notifyBidWin(config.highestPrice, config.secondPrice);
        } else {
            AdBidLossReason lossReason = new AdBidLossReason();
            lossReason.setLossCode(config.noAdFlag == 0 ? "1002" : "1005");
            lossReason.setWinPrice(config.highestPrice);
            lossReason.setWinAdnId("LOSE_TO_OTHER_ADN");
            rewardAd.notifyBidLoss(lossReason);
        }
    }

    @Override
    public void onAdShow() {
        reportShowSuccess((float) (int) rewardAd.getEcpm());
    }

    @Override
    public void onAdVideoBarClick() {
        trackClick();
    }

    @Override
    public void onAdClose() {
        ((RewardContainerImpl) holder).reportClose(adInfo);
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onAdClose();
    }

    @Override
    public void onVideoComplete() {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onVideoComplete();
    }

    @Override
    public void onSkippedVideo() {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onVideoSkip();
    }

    @Override
    public void onRewardVerify() {
        SAAdRewardVideo.SARewardVideoListener listener = listener();
        if (listener != null) listener.onAdReward();
    }

    @Override
    public void onVideoError(AdError error) {
        reportFailure(StarsAdError.parseErr("9915", error.getMessage()));
    }
}
