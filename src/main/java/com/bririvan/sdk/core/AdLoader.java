/*
 * Keeps a static list of registered channels and passes it to a new per-format loader for each ad
 * request. initChannels starts each channel's init on its own pool thread. Each load method hands
 * the list and listener to its loader, then registers app lifecycle callbacks when the context is
 * an Activity. An exception thrown synchronously goes to the listener's failure method with the
 * code from ErrorCodes. A null context returns without calling the listener.
 */
package com.bririvan.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.error.ErrorCodes;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 广告加载器(主要用于初始化三方渠道)
 */
public class AdLoader {

    /**
     * 渠道列表
     */
    public static final List<BaseChannel> channelList = new ArrayList<>();

    /**
     * 初始化渠道SDK
     *
     * @param context     Context
     * @param domobConfig DomobConfig
     */
    public static void initChannels(Context context, DMConfig domobConfig) {
        try {
            List<BaseChannel> channels = channelList;
            Logger.error("======渠道->initChannelSdk()======" + channels.size());
            // The pool has one thread per channel. With an empty list, newFixedThreadPool(0)
            // throws IllegalArgumentException, which the outer catch logs, so no init runs.
            ExecutorService executor = Executors.newFixedThreadPool(channels.size());
            for (BaseChannel channel : channels) {
                // Each channel's init runs concurrently, and initChannels returns without waiting
                // for any of them to finish.
                executor.execute(() -> {
                    if (channel != null) {
                        try {
                            // A throw from one channel's init is logged and does not stop the
                            // other channels.
                            channel.init(context, domobConfig);
                        } catch (Throwable e) {
                            Logger.error(channel.getChannelName() + " 渠道initChannelSdk()异常 : " + e);
                        }
                    }
                });
            }
            // shutdown线程池
            executor.shutdown();
        } catch (Throwable e) {
            Logger.error("渠道initChannelSdk()异常 : " + e);
        }
    }

    public static void loadSplashAd(Context context, DMAdConfig adConfig, DMSplashAdListener adListener) {
        try {
            if (context == null) {
                return;
            }
            SplashAdLoader2 loader = new SplashAdLoader2();
            // Lifecycle registration below happens only after loadAd returns; if loadAd throws,
            // the listener gets the failure and no callbacks are registered.
            loader.loadAd(context, adConfig, channelList, adListener);

            // Only an Activity context gives access to the Application, so other contexts skip
            // registration. Repeated calls are ignored once the tracker is registered.
            if (context instanceof Activity) {
                Application application = ((Activity) context).getApplication();
                AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
            }
        } catch (Throwable e) {
            if (adListener != null) {
                // Reports the fixed code from ErrorCodes.getErrorCode together with the exception
                // text.
                adListener.onLoadFail(ErrorCodes.getErrorCode(), "开屏广告请求异常 : " + e);
            }
        }

    }

    public static void loadFeedAd(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener adListener) {
        try {
            if (context == null) {
                return;
            }
            AggregateTemplateLoader loader = new AggregateTemplateLoader();
            // Same flow as the splash request, using the template aggregate loader and reporting
            // through onFailed.
            loader.loadAggregate(context, adConfig, channelList, adListener);

            if (context instanceof Activity) {
                Application application = ((Activity) context).getApplication();
                AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onFailed(ErrorCodes.getErrorCode(), "信息流广告请求异常 : " + e);
            }
        }

    }

    public static void loadNativeAd(Context context, DMAdConfig adConfig, DMLoadNativeAdListener adListener) {
        try {
            if (context == null) {
                return;
            }
            NativeAdLoader loader = new NativeAdLoader();
            // Same flow for self-rendered native ads.
            loader.loadAd(context, adConfig, channelList, adListener);

            if (context instanceof Activity) {
                Application application = ((Activity) context).getApplication();
                AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onFailed(ErrorCodes.getErrorCode(), "自渲染信息流广告请求异常 : " + e);
            }
        }
    }

    /**
     * 请求 Banner 广告
     *
     * @param context    上下文
     * @param adConfig   广告配置
     * @param adListener 模板广告监听器（DMLoadTemplateAdListener）
     */
    public static void loadBannerAd(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener adListener) {
        try {
            if (context == null) {
                return;
            }
            BannerLoader loader = new BannerLoader();
            // Same flow for banners, which share the template listener type with feed and
            // interstitial ads.
            loader.loadBanner(context, adConfig, channelList, adListener);

            if (context instanceof Activity) {
                Application application = ((Activity) context).getApplication();
                AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onFailed(ErrorCodes.getErrorCode(), "Banner广告请求异常 : " + e);
            }
        }

    }

    public static void loadInterstitialAd(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener adListener) {
        try {
            if (context == null) {
                return;
            }
            InterstitialAggregator aggregator = new InterstitialAggregator();
            // Same flow for interstitials through the aggregator.
            aggregator.loadAd(context, adConfig, channelList, adListener);

            if (context instanceof Activity) {
                Application application = ((Activity) context).getApplication();
                AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onFailed(ErrorCodes.getErrorCode(), "插屏广告请求异常 : " + e);
            }
        }
    }

    /**
     * 激励广告-开始请求广告
     */
    public static void loadRewardAd(Context context, DMAdConfig adConfig, DMRewardAdListener adListener) {
        try {
            if (context == null) {
                return;
            }
            RewardAdLoader loader = new RewardAdLoader();
            // Same flow for reward video; failures go to onLoadFail.
            loader.loadRewardAd(context, adConfig, channelList, adListener);
            if (context instanceof Activity) {
                Application application = ((Activity) context).getApplication();
                AppLifecycleTracker.getInstance().registerLifecycleCallbacks(application);
            }
        } catch (Throwable e) {
            if (adListener != null) {
                adListener.onLoadFail(ErrorCodes.getErrorCode(), "激励视频广告请求异常 : " + e);
            }
        }
    }


    /**
     * 渠道管理器注册渠道
     *
     * @param channel BaseChannel
     */
    public static void registerChannel(BaseChannel channel) {
        // No duplicate check is made, so registering the same channel twice adds it twice and
        // counts twice in hasMultipleChannels.
        channelList.add(channel);
    }

    /**
     * 是否具有多个渠道SDK
     *
     * @return true: 多个渠道SDK, false: 单渠道SDK
     */
    public static boolean hasMultipleChannels() {
        // For example, zero channels or one channel give false, and two channels give true.
        return channelList.size() > 1;
    }
}
