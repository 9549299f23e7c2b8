// Stand-in for the Domob (DM) ad service: no DM ad server can be reached here, so every load but the splash's, the banner's and the interstitial's (handed to the SDK's own SplashAd2, BannerAd2 and InteractionAdPage) is answered at once with a plain placeholder ad.
package com.bririvan.sdk.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.ads.BannerAd2;
import com.bririvan.sdk.ads.InteractionAdPage;
import com.bririvan.sdk.ads.SplashAd2;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.callback.SelfRenderCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.templatead.StubTemplateAd;

/**
 * The splash, banner and interstitial loads go to the SDK's own views; each other ad type the domob
 * channel forwards here gets one placeholder ad: a plain coloured view that reports its render, and
 * show, reward and close of a rewarded video, to the listeners set on it.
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
        callback.onLoadSuccess(new PlaceholderAd(context, adConfig), tracker(adConfig));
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

    public void loadRewardVideoAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            RenderCallback callback) {
        PlaceholderAd ad = new PlaceholderAd(context, adConfig);
        // the placeholder needs no download: it is rendered at once
        ad.setReady(true);
        callback.onLoadSuccess(ad, tracker(adConfig));
        callback.onRenderSuccess(ad, "domob");
    }

    /** 自渲染信息流：占位服务不提供素材 */
    public void loadAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne,
            SelfRenderCallback callback) {
        callback.onFailed("占位广告服务不提供自渲染信息流广告");
    }

    private static ChannelAdTracker tracker(DMAdConfig adConfig) {
        ChannelAdTracker tracker = new ChannelAdTracker();
        tracker.setMultiAdPositionId(adConfig.getCodeId());
        tracker.setChannelAdPositionId(adConfig.getCodeId());
        return tracker;
    }

    /** 占位广告：一块纯色视图 */
    public static class PlaceholderAd extends StubTemplateAd {
        public final DMAdConfig adConfig;
        public AdListener adListener;
        public RewardAdListener rewardAdListener;

        public PlaceholderAd(Context context, DMAdConfig adConfig) {
            this.adConfig = adConfig;
            View view = new View(context);
            view.setBackgroundColor(Color.rgb(0x3b, 0x7d, 0xd8));
            setTemplateView(view);
        }

        @Override
        public void setTemplateAdListener(AdListener listener) {
            adListener = listener;
        }

        @Override
        public void setRewardAdListener(RewardAdListener listener) {
            rewardAdListener = listener;
        }

        @Override
        public void startRender() {
            // rendered on the main thread's next turn, as a view renders after its listeners are set
            new Handler(Looper.getMainLooper()).post(() -> {
                setReady(true);
                if (adListener != null) {
                    adListener.onRenderSuccess();
                }
            });
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (rewardAdListener != null) {
                rewardAdListener.onAdShow();
                rewardAdListener.onVideoComplete();
                rewardAdListener.onRewardArrived(true, adConfig.rewardTime, null);
                rewardAdListener.onAdClose();
            }
        }
    }
}
