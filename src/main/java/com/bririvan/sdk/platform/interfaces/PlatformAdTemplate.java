package com.bririvan.sdk.platform.interfaces;

import android.content.Context;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;

/**
 * 模板广告API
 */
public interface PlatformAdTemplate {

    /**
     * 初始化是否成功标记
     */
    boolean isInitSuccess();

    /**
     * SDK初始化
     * @param context       应用程序上下文
     * @param config        初始化配置
     */
    void init(Context context, DMConfig config);

    /**
     * 创建开屏广告场景
     *
     * @param context               应用程序上下文
     * @param adConfig              广告配置
     * @param dmSplashAdListener    模板广告状态回调
     */
    void loadSplashAdTemplate(Context context, DMAdConfig adConfig, DMSplashAdListener dmSplashAdListener);

    /**
     * 创建 信息流广告场景
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadTemplateAdListener 模板广告加载回调
     */
    void loadFeedAdTemplate(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener dmLoadTemplateAdListener);

    /**
     * 创建 Banner广告场景
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadTemplateAdListener 模板广告加载回调
     */
    void loadBannerAdTemplate(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener dmLoadTemplateAdListener);

    /**
     * 创建 插屏广告场景
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadTemplateAdListener 模板广告加载回调
     */
    void loadInteractionAdTemplate(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener dmLoadTemplateAdListener);

    /**
     * 创建 激励视频广告场景
     *
     * @param context                   应用程序上下文
     * @param adConfig                  广告配置
     * @param dmRewardAdListener        回调
     */
    void loadRewardVideoAdTemplate(Context context, DMAdConfig adConfig, DMRewardAdListener dmRewardAdListener);

    /**
     * 创建 信息流广告场景
     * <br>自渲染
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadNativeAdListener  原生广告加载回调
     */
    void loadFeedNativeAd(Context context, DMAdConfig adConfig, DMLoadNativeAdListener dmLoadNativeAdListener);

}
