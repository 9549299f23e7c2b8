/*
 * A single shared instance serves as the SDK's entry point and implements PlatformAdTemplate. init
 * runs a fixed sequence of setup steps through SdkRuntime, ConfigManager, LogReporter,
 * MediationManager and AdLoader, and it does this at most once. Each load method passes its
 * arguments unchanged to the matching static AdLoader method. The public initialized flag is the
 * only state the instance holds: init sets it before doing any work and clears it if any step
 * throws.
 */
package com.bririvan.sdk.platform;

import android.content.Context;

import com.bririvan.sdk.cache.ConfigManager;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.interfaces.ConfigInterface;
import com.bririvan.sdk.config.ConfigProvider;
import com.bririvan.sdk.core.AdLoader;
import com.bririvan.sdk.device.DeviceUtils;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.log.LogReporter;
import com.bririvan.sdk.mediation.MediationManager;
import com.bririvan.sdk.platform.interfaces.PlatformAdTemplate;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.nativead.DMLoadNativeAdListener;
import com.bririvan.sdk.config2.ChannelLoader;
import com.bririvan.sdk.config2.ProviderConfig;

/**
 * 多盟SDK
 */
public class DMAdSdk implements PlatformAdTemplate {

    /******************初始化***************************/
    /**初始化是否成功*/
    public boolean initialized = false;

    /**
     * 初始化是否成功标记
     */
    @Override
    public boolean isInitSuccess(){
        // This is true from the moment init starts, not only after init finishes. It goes back to
        // false if init threw.
        return initialized;
    }

    /**
     * SDK初始化
     * @param context       应用程序上下文
     * @param config        初始化配置，为空时使用默认配置
     */
    @Override
    public void init(Context context, DMConfig config) {
        try {
            // This guard returns early once the flag is set. A call that arrives while an earlier
            // init is still running also returns here, because the flag is raised before the work
            // begins.
            if(isInitSuccess()){
                Logger.warn("SDK已经初始化,不需要重复初始化");
                return;
            }

            // The flag is set before the steps run and reset in the catch block. A failed init can
            // therefore be called again, but the steps that completed earlier will run a second
            // time.
            initialized = true;
            // The runtime components below receive the application context. MediationManager and
            // AdLoader still receive the caller's original context.
            Context applicationContext = context.getApplicationContext();
            //初始化全局配置
            SdkRuntime.getGlobalConfig().init(applicationContext);
            // The new ProviderConfig is built and then discarded, so only its constructor's
            // effects matter here.
            new ProviderConfig(applicationContext);
            //BootUID生成
            String temp = DeviceUtils.createBootUid();
            // The same boot UID string is passed to ConfigManager.init a few steps below.
            SdkRuntime.setBootUid(temp);
            //初始化HTTP客户端
            SdkRuntime.getHttpClient().setContext(applicationContext);
            //初始化渠道管理器
            new ChannelLoader().loadChannels();
            SdkRuntime.getInfoProvider().init(applicationContext, false);
            ConfigManager.init(applicationContext,temp,false);
            SdkRuntime.getDeviceInfo().init(applicationContext);
            //初始化日志SessionId
            LogReporter.getInstance().initSessionId();
            // This report is sent after initSessionId, so it happens once the session id has been
            // set. It uses event code 1001.
            LogReporter.getInstance().report(applicationContext, 1001,"聚合初始化开始");
            SdkRuntime.getInfoProvider().scheduleConfigRequests();
            // A null config is replaced here, so MediationManager and AdLoader never receive null.
            if(config == null){
                Logger.warn("用户未设置DMConfig");
                config = new DMConfig();
            }

            //初始化广告SDK
            MediationManager.getInstance().init(context,config);

            //多渠道SDK初始化
            if(AdLoader.hasMultipleChannels()){
                // Per-channel initialization happens only when AdLoader reports more than one
                // channel.
                AdLoader.initChannels(context,config);
            }

            Logger.info("多盟SDK初始化完成");
        }catch (Throwable t){
            // The catch takes Throwable, so errors are handled as well as exceptions. Components
            // set up before the failure are left as they are.
            initialized = false;
            Logger.error("多盟SDK初始化异常 : " + t);
        }
    }

    /******************创建广告场景***************************/

    /**
     * 创建开屏广告场景
     *
     * @param context               应用程序上下文
     * @param adConfig              广告配置
     * @param dmSplashAdListener    模板广告状态回调
     */
    @Override
    public void loadSplashAdTemplate(Context context, DMAdConfig adConfig, DMSplashAdListener dmSplashAdListener) {
        // Like the other load methods, this forwards directly to AdLoader with no check of
        // initialized.
        AdLoader.loadSplashAd(context,adConfig,dmSplashAdListener);
    }

    /**
     * 创建 信息流广告场景
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadTemplateAdListener 模板广告加载回调
     */
    @Override
    public void loadFeedAdTemplate(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener dmLoadTemplateAdListener) {
        AdLoader.loadFeedAd(context, adConfig, dmLoadTemplateAdListener);
    }

    /**
     * 创建 Banner广告场景
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadTemplateAdListener 模板广告加载回调
     */
    @Override
    public void loadBannerAdTemplate(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener dmLoadTemplateAdListener) {
        AdLoader.loadBannerAd(context,adConfig,dmLoadTemplateAdListener);
    }

    /**
     * 创建 插屏广告场景
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadTemplateAdListener 模板广告加载回调
     */
    @Override
    public void loadInteractionAdTemplate(Context context, DMAdConfig adConfig, DMLoadTemplateAdListener dmLoadTemplateAdListener) {
        AdLoader.loadInterstitialAd(context, adConfig, dmLoadTemplateAdListener);
    }


    /**
     * 创建 激励视频广告场景
     *
     * @param context                   应用程序上下文
     * @param adConfig                  广告配置
     * @param dmRewardAdListener        回调
     */
    @Override
    public void loadRewardVideoAdTemplate(Context context, DMAdConfig adConfig, DMRewardAdListener dmRewardAdListener) {
        AdLoader.loadRewardAd(context,adConfig,dmRewardAdListener);
    }

    /**
     * 创建 信息流广告场景
     * <br>自渲染
     *
     * @param context                 应用程序上下文
     * @param adConfig                广告配置
     * @param dmLoadNativeAdListener  原生广告加载回调
     */
    @Override
    public void loadFeedNativeAd(Context context, DMAdConfig adConfig, DMLoadNativeAdListener dmLoadNativeAdListener) {
        AdLoader.loadNativeAd(context, adConfig, dmLoadNativeAdListener);
    }

    /**************SDK配置**************************/
    public static ConfigInterface config(){
        // This is static, so configuration can be read without getInstance.
        return ConfigProvider.getConfig();
    }

    /*************单例********************/

    //单例
    private static class SingletonHolder{
        /**
         * The holder class is initialized the first time getInstance touches it. The JVM runs
         * class initialization once, so only one DMAdSdk is ever created.
         */
        private static final DMAdSdk sharedInstance = new DMAdSdk();
        public static DMAdSdk getSharedInstance(){
            return sharedInstance;
        }
    }

    /**
     * The constructor is private, so SingletonHolder is the only place an instance is made.
     */
    private DMAdSdk(){}

    /**
     * Callers get the interface type, so init and the load methods are reached through
     * PlatformAdTemplate.
     */
    public static PlatformAdTemplate getInstance() {
        return SingletonHolder.getSharedInstance();
    }
}
