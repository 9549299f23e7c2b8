// The DM SDK's ad manager: it hands each load to the SDK's own ad (SplashAd2, BannerAd2, InteractionAdPage, FeedAdView, NativeFeedRender, RewardVideoAd2), which requests it from the DM ad server.
package com.bririvan.sdk.manager;

import android.content.Context;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.ads.BannerAd2;
import com.bririvan.sdk.ads.FeedAdView;
import com.bririvan.sdk.ads.InteractionAdPage;
import com.bririvan.sdk.ads.NativeFeedRender;
import com.bririvan.sdk.ads.RewardVideoAd2;
import com.bririvan.sdk.ads.SplashAd2;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.callback.SelfRenderCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.listener.NativeLoadListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

/**
 * Each load the domob channel forwards here goes to the SDK's own ad of that type.
 */
public class AdManager2 {

    private static final AdManager2 INSTANCE = new AdManager2();

    public static AdManager2 getInstance() {
        return INSTANCE;
    }

    /** 开屏 */
    public void loadAd(Context context, DMAdConfig adConfig, AdReporter adReporter, RenderCallback callback) {
        new SplashAd2(context, adConfig).loadAd(adReporter, callback);
    }

    public void loadFeedAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            LoadCallback callback) {
        new FeedAdView(context, adConfig).loadAd(false, adReporter, callback);
    }

    /** 横幅：交给 SDK 自己的横幅视图，它向广告服务请求并渲染 */
    public void loadBannerAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            LoadCallback callback) {
        new BannerAd2(context, adConfig).loadAd(false, adReporter, callback);
    }

    /** 插屏：交给 SDK 自己的插屏页 */
    public void loadInterstitialAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            LoadCallback callback) {
        new InteractionAdPage(context, adConfig).loadAd(false, adReporter, callback);
    }

    /** 激励视频：交给 SDK 自己的激励视频，它向广告服务请求并打开激励页 */
    public void loadRewardVideoAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            RenderCallback callback) {
        new RewardVideoAd2(context, adConfig).loadAd(false, adReporter, callback);
    }

    /** 自渲染信息流：交给 SDK 自己的自渲染信息流 */
    public void loadAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            SelfRenderCallback callback) {
        new NativeFeedRender(context, adConfig).loadAd(false, adReporter, new NativeLoadListener() {
            @Override
            public void onLoaded(DMNativeAd ad, ChannelAdTracker tracker) {
                callback.onSuccess(ad, tracker);
            }

            @Override
            public void onLoadFailed(String message) {
                callback.onFailed(message);
            }
        });
    }
}
