/*
 * Entry point for loading ads. Each load method takes an AdSlot, an Activity and a listener for
 * its ad type, and that listener receives either the loaded ad object or a StarsAdError. Only the
 * native express load also takes an int, expandWithScreenWidth.
 */
package com.selvavio.open.api;

import android.app.Activity;

import com.selvavio.core.bean.AdSlot;
import com.selvavio.core.bean.StarsAdError;
import com.selvavio.open.api.banner.StarsBannerAd;
import com.selvavio.open.api.interstitial.StarsInterstitialAd;
import com.selvavio.open.api.nativeexpress.StarsNativeAd;
import com.selvavio.open.api.nativeexpress.StarsNativeExpressAd;
import com.selvavio.open.api.reward.StarsRewardVideoAd;
import com.selvavio.open.api.splash.StarsSplashAd;

/**
 * 广告加载入口
 */
public interface StarsAdManage {
    /**
     * 非自渲染信息流
     *
     * @param adSlot   广告位
     * @param activity 广告展示页面
     */
    void loadNativeExpressAd(AdSlot adSlot, Activity activity, int expandWithScreenWidth, StarsNativeExpressListener listener);

    interface StarsNativeExpressListener {
        void onNativeExpressLoadSuccess(StarsNativeExpressAd obj);

        void onNativeExpressLoadFail(StarsAdError obj);
    }

    /**
     * Self-rendered counterpart of the native express load: the StarsNativeAd it yields leaves
     * view binding to the caller through bindView.
     */
    void loadNativeAd(AdSlot adSlot, Activity activity, StarsNativeListener listener);

    interface StarsNativeListener {
        void onNativeLoadSuccess(StarsNativeAd obj);

        void onNativeLoadFail(StarsAdError obj);
    }

    void loadInterstitialAD(AdSlot adSlot, Activity activity, StarsInterstitialListener listener);

    /**
     * The interstitial and reward-video listeners add a third callback beyond success and failure;
     * it is named for a cached video and takes the same ad type as success.
     */
    interface StarsInterstitialListener {
        void onInterstitialLoadSuccess(StarsInterstitialAd obj);

        void onInterstitialLoadFail(StarsAdError obj);

        void onInterstitialVideoCached(StarsInterstitialAd obj);
    }

    void loadBannerAd(AdSlot adSlot, Activity activity, StarsBannerListener listener);

    interface StarsBannerListener {
        void onBannerLoadSuccess(StarsBannerAd obj);

        void onBannerLoadFail(StarsAdError e);
    }

    void loadRewardVideoAd(AdSlot adSlot, Activity activity, StarsRewardVideoListener listener);

    interface StarsRewardVideoListener {
        void onRewardVideoLoadSuccess(StarsRewardVideoAd obj);

        void onRewardVideoLoadFail(StarsAdError obj);

        void onRewardVideoCached(StarsRewardVideoAd obj);
    }

    void loadSplashAd(AdSlot adSlot, Activity activity, StarsSplashListener listener);

    /**
     * The splash, banner and both native listeners have only the success and failure callbacks.
     */
    interface StarsSplashListener {
        void onSplashLoadSuccess(StarsSplashAd obj);

        void onSplashLoadFail(StarsAdError obj);
    }
}
