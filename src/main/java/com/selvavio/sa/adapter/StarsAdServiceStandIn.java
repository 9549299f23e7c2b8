package com.selvavio.sa.adapter;

import android.app.Activity;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.reward.StarsRewardVideoAd;

/**
 * Plain stand-in for the Stars ad service: a rewarded video loads at price 0 and, when shown,
 * plays its events at once (show, reward, complete, close); every other ad type answers "no ad".
 */
final class StarsAdServiceStandIn implements StarsAdManage {
    static final StarsAdServiceStandIn INSTANCE = new StarsAdServiceStandIn();

    private static StarsAdError noAd(AdSlot slot) {
        return new StarsAdError("40004", "no ad for slot " + slot.getSlotId());
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, Activity activity, final StarsRewardVideoListener listener) {
        StarsRewardVideoAd ad = new StarsRewardVideoAd() {
            private RewardAdListener adListener;
            private boolean valid = true;

            @Override
            public void setRewardAdListener(RewardAdListener l) {
                adListener = l;
            }

            @Override
            public void showAd(Activity a) {
                if (!valid || adListener == null) return;
                valid = false;
                adListener.onAdShow();
                adListener.onRewardArrived(true);
                adListener.onVideoComplete();
                adListener.onAdClose();
            }

            @Override
            public int getECPM() {
                return 0;
            }

            @Override
            public void destroy() {
                valid = false;
            }

            @Override
            public boolean isValid() {
                return valid;
            }

            @Override
            public void bidingWin(String price) {
            }

            @Override
            public void bidingLoss(String price, String remark) {
            }
        };
        listener.onRewardVideoLoadSuccess(ad);
        listener.onRewardVideoCached(ad);
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, Activity activity, int expandWithScreenWidth, StarsNativeExpressListener listener) {
        listener.onNativeExpressLoadFail(noAd(adSlot));
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, Activity activity, StarsNativeListener listener) {
        listener.onNativeLoadFail(noAd(adSlot));
    }

    @Override
    public void loadInterstitialAD(AdSlot adSlot, Activity activity, StarsInterstitialListener listener) {
        listener.onInterstitialLoadFail(noAd(adSlot));
    }

    @Override
    public void loadBannerAd(AdSlot adSlot, Activity activity, StarsBannerListener listener) {
        listener.onBannerLoadFail(noAd(adSlot));
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, Activity activity, StarsSplashListener listener) {
        listener.onSplashLoadFail(noAd(adSlot));
    }
}
