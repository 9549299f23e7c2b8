/*
 * Connects the host SDK's ad requests to the Baidu ad SDK. init stores the shared config and
 * starts Baidu initialization. Each load method then rereads the platform config and checks appId.
 * Feed, interstitial and reward requests also require the Baidu init listener to have reported
 * success. Each request builds a ChannelAdTracker with a fixed template id, resolves the channel
 * position id from the request's code id, and hands off to a per-format loader. Failures go to the
 * caller's callback as error text and are not thrown.
 */
package com.bririvan.sdk.channel.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bririvan.sdk.ad.InterstitialAd2;
import com.bririvan.sdk.ad.RewardAd2;
import com.bririvan.sdk.ad.SplashAdController;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.log.AdLog;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;

public class ChannelImpl extends BaseChannel {

    /**
     * Static and volatile because it is written by Baidu's init listener and read by every
     * request, so a value set on the SDK's callback thread is seen by request threads.
     */
    public static volatile boolean initialized = false;

    /**
     * Kept static so initSdk can read permission settings even when called later from a load
     * method, which only has a Context.
     */
    public static DMConfig config;

    @Override
    public int getDspId() {
        return UnionConfig.UnionDspId.UNION_BAIDU.getNumber();
    }

    @Override
    public boolean isSdkAvailable() {
        // 渠道SDK没导入时返回false
        try {
            // Catching Throwable also covers NoClassDefFoundError and LinkageError, so a missing
            // or broken Baidu dependency reports false instead of crashing the caller.
            Class.forName("com.baidu.mobads.sdk.api.BDAdConfig");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public void init(Context context, DMConfig sdkConfig) {
        // A null argument makes init a silent no-op; initialized stays false, so later feed,
        // interstitial and reward requests fail and retry initialization.
        if (context == null || sdkConfig == null) {
            return;
        }
        try {
            // config must be stored before initSdk runs, because initSdk reads its
            // PermissionConfig to set Baidu's permission flags.
            config = sdkConfig;
            loadPlatformConfig();
            initSdk(context);
        } catch (Throwable th) {
            AdLog.error("初始化异常: " + th);
        }
    }

    @Override
    public void onLoadSplash(Context context, DMAdConfig adConfig, AdReporter adReporter, RenderCallback callback) {
        try {
            AdLog.info("开始处理开屏请求");
            ChannelAdTracker channelAdTracker = new ChannelAdTracker();
            channelAdTracker.setTemplateId(60002);
            // fillAdConfig fills the tracker from the code id; an empty position id afterwards is
            // treated as a failed lookup. Splash does not check appId or initialized before
            // loading.
            fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求开屏广告()->");
            if (TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                reportError(callback, "广告位错误或获取失败,无法请求广告");
                return;
            }
            new SplashAdController().load2(context, channelAdTracker, callback);
        } catch (Throwable th) {
            reportError(callback, "请求开屏广告出现异常 :" + th);
        }
    }

    @Override
    public void loadFeedAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne, LoadCallback callback) {
        try {
            loadPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
                return;
            }
            Context applicationContext = context.getApplicationContext();
            // When init has not succeeded yet, this request fails at once but a new initialization
            // is started, so a later request can succeed once the listener sets the flag.
            if (!initialized) {
                notifyCacheError(callback, "渠道未初始化成功");
                initSdk(applicationContext);
                return;
            }
            ChannelAdTracker channelAdTracker = new ChannelAdTracker();
            channelAdTracker.setTemplateId(20005);
            fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求信息流广告->");
            if (TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                notifyCacheError(callback, "广告位错误或获取失败,无法请求广告");
                return;
            }
            // The loader gets the application context, not the caller's context.
            new AdReporter().load(applicationContext, channelAdTracker, callback);
        } catch (Throwable th) {
            notifyCacheError(callback, "请求信息流广告出现异常 :" + th);
        }
    }

    @Override
    public void loadInterstitialAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne, LoadCallback callback) {
        try {
            loadPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
                return;
            }
            Context applicationContext = context.getApplicationContext();
            if (!initialized) {
                notifyCacheError(callback, "渠道未初始化成功");
                initSdk(applicationContext);
                return;
            }
            ChannelAdTracker channelAdTracker = new ChannelAdTracker();
            channelAdTracker.setTemplateId(50001);
            fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求插屏广告->");
            if (TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                notifyCacheError(callback, "广告位错误或获取失败,无法请求广告");
                return;
            }
            new InterstitialAd2().load(applicationContext, channelAdTracker, callback);
        } catch (Throwable th) {
            notifyCacheError(callback, "请求插屏广告出现异常 :" + th);
        }
    }

    @Override
    public void loadRewardVideoAd(Context context, DMAdConfig adConfig, AdReporter adReporter, boolean isUnionOne, RenderCallback callback) {
        try {
            loadPlatformConfig();
            if (TextUtils.isEmpty(appId)) {
                reportError(callback, "渠道实时解析获取到的AppId为空");
                return;
            }
            Context applicationContext = context.getApplicationContext();
            if (!initialized) {
                reportError(callback, "渠道未初始化成功");
                initSdk(applicationContext);
                return;
            }
            ChannelAdTracker channelAdTracker = new ChannelAdTracker();
            // Orientation picks the template: 10002 when OpenUtils reports vertical, otherwise
            // 70001.
            if (OpenUtils.isVertical(applicationContext)) {
                channelAdTracker.setTemplateId(10002);
            } else {
                channelAdTracker.setTemplateId(70001);
            }
            fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求激励视频广告->");
            if (TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                reportError(callback, "广告位错误或获取失败,无法请求广告");
                return;
            }
            new RewardAd2().load(applicationContext, channelAdTracker, adConfig, callback);
        } catch (Throwable th) {
            reportError(callback, "请求激励视频广告出现异常 :" + th);
        }
    }

    public void initSdk(Context context) {
        try {
            // With no appId nothing is initialized and initialized keeps its previous value.
            if (!TextUtils.isEmpty(appId)) {
                new BDAdConfig.Builder().setAppsid(appId).setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                    @Override
                    public void success() {
                        // Both listener callbacks go through the static setter, so the result is
                        // visible to every instance of this class.
                        ChannelImpl.setInitialized(true);
                        AdLog.info("SDK初始化成功");
                    }

                    @Override
                    public void fail() {
                        ChannelImpl.setInitialized(false);
                        AdLog.error("SDK初始化失败");
                    }
                }).build(context).init();
                // Permission flags are applied right after init() is called; with no stored config
                // or no PermissionConfig, Baidu's own defaults stay in place.
                if (config != null) {
                    PermissionConfig permissionConfig = config.getPermissionConfig();
                    if (permissionConfig != null) {
                        MobadsPermissionSettings.setPermissionReadDeviceID(permissionConfig.isCanGetAndroidId());
                        MobadsPermissionSettings.setPermissionLocation(permissionConfig.isCanGetLocation());
                        MobadsPermissionSettings.setPermissionStorage(permissionConfig.isCanUseStorage());
                        MobadsPermissionSettings.setPermissionAppList(permissionConfig.isCanGetAppList());
                        // Inverted on purpose: allowing personal recommendation means personalized
                        // ads are not limited, so true becomes setLimitPersonalAds(false).
                        MobadsPermissionSettings.setLimitPersonalAds(!permissionConfig.isUsePersonalRecommend());
                    }
                }
            }
        } catch (Throwable th) {
            AdLog.error("渠道初始化功能异常: " + th);
        }
    }

    /**
     * Returns the value it stores, so a caller can set and test the flag in one expression.
     */
    public static boolean setInitialized(boolean value) {
        initialized = value;
        return value;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
