package com.selvavio.sa.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.StarsAdManage;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.open.api.nativeexpress.StarsNativeExpressAd;
import com.selvavio.open.api.reward.StarsRewardVideoAd;
import com.selvavio.open.api.splash.StarsSplashAd;

/**
 * Plain stand-in for the Stars ad service (its server and the views it draws): every load answers
 * at once with an ad at price 0. A full-screen ad (rewarded video, interstitial, splash) plays
 * through when shown: shown, then (reward and completion,) closed. A banner or native express ad
 * is a plain empty view that reports itself shown once placed (attached to a window). Self-rendered native ads answer
 * "no ad".
 */
final class StarsAdServiceStandIn implements StarsAdManage {
    static final StarsAdServiceStandIn INSTANCE = new StarsAdServiceStandIn();

    /** The state every stand-in ad shares: valid until shown once or destroyed. */
    private abstract static class Ad {
        boolean valid = true;

        public int getECPM() {
            return 0;
        }

        public void destroy() {
            valid = false;
        }

        public boolean isValid() {
            return valid;
        }

        public void bidingWin(String price) {
        }

        public void bidingLoss(String price, String remark) {
        }
    }

    private static final class RewardAd extends Ad implements StarsRewardVideoAd {
        private RewardAdListener listener;

        @Override
        public void setRewardAdListener(RewardAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(Activity activity) {
            if (!valid || listener == null) return;
            valid = false;
            listener.onAdShow();
            listener.onRewardArrived(true);
            listener.onVideoComplete();
            listener.onAdClose();
        }
    }

    private static final class InterstitialAd extends Ad implements StarsInterstitialAd {
        private InterstitialAdListener listener;

        @Override
        public void setInterstitialAdListener(InterstitialAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd() {
            showAd(null);
        }

        @Override
        public void showAd(Activity activity) {
            if (!valid || listener == null) return;
            valid = false;
            listener.onInterstitialAdShow();
            listener.onInterstitialAdClose();
        }
    }

    private static final class SplashAd extends Ad implements StarsSplashAd {
        private SplashAdListener listener;

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(Activity activity, ViewGroup container) {
            if (!valid || listener == null) return;
            valid = false;
            listener.onSplashAdShow();
            listener.onSplashAdClose();
        }
    }

    private static final class BannerAd extends Ad implements StarsBannerAd {
        private final View view;
        private BannerAdListener listener;

        BannerAd(Activity activity) {
            view = new View(activity);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (valid && listener != null) listener.onBannerAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }

        @Override
        public void setBannerAdListener(BannerAdListener listener) {
            this.listener = listener;
        }

        @Override
        public View getBannerAdView() {
            return view;
        }

        @Override
        public void setRefresh(int interval) {
        }
    }

    private static final class NativeExpressAd extends Ad implements StarsNativeExpressAd {
        private final View view;
        private NativeExpressAdListener listener;

        NativeExpressAd(Activity activity) {
            view = new View(activity);
        }

        @Override
        public void setNativeExpressAdListener(NativeExpressAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void bindView(ViewGroup container) {
            if (!valid || container == null) return;
            container.removeAllViews();
            container.addView(view);
            if (listener != null) listener.onNativeExpressAdShow();
        }
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, Activity activity, StarsRewardVideoListener listener) {
        RewardAd ad = new RewardAd();
        listener.onRewardVideoLoadSuccess(ad);
        listener.onRewardVideoCached(ad);
    }

    @Override
    public void loadInterstitialAD(AdSlot adSlot, Activity activity, StarsInterstitialListener listener) {
        InterstitialAd ad = new InterstitialAd();
        listener.onInterstitialLoadSuccess(ad);
        listener.onInterstitialVideoCached(ad);
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, Activity activity, StarsSplashListener listener) {
        listener.onSplashLoadSuccess(new SplashAd());
    }

    @Override
    public void loadBannerAd(AdSlot adSlot, Activity activity, StarsBannerListener listener) {
        listener.onBannerLoadSuccess(new BannerAd(activity));
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, Activity activity, int expandWithScreenWidth, StarsNativeExpressListener listener) {
        listener.onNativeExpressLoadSuccess(new NativeExpressAd(activity));
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, Activity activity, StarsNativeListener listener) {
        listener.onNativeLoadFail(new StarsAdError("40004", "no ad for slot " + adSlot.getSlotId()));
    }
}
