/*
 * Adapts the Kuaishou KsAdSDK to the BaseChannel contract. init stores the shared DMConfig, loads
 * platform config, starts the SDK through initKsSdk and applies the recommendation switches. Each
 * ad loader builds a ChannelAdTracker with a fixed template id, lets fillAdConfig resolve the
 * channel position id, calls initKsSdk again and hands off to a controller from the reward
 * package. Failures before that hand-off reach the caller's callback through reportError or
 * notifyCacheError rather than being thrown. The static initialized flag is written from the SDK's
 * asynchronous init callback and read by isInitialized.
 */
package com.bririvan.sdk.channel.kuaishou;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.reward.FeedController;
import com.bririvan.sdk.reward.InterstitialController;
import com.bririvan.sdk.reward.RewardVideoController;
import com.bririvan.sdk.reward.SplashController;
import com.bririvan.sdk.device.Logger;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;

/**
 * 快手广告平台
 */
public class ChannelImpl extends BaseChannel {

    /**
     * Static, so every instance of this class shares one config; init writes it through this, and
     * initKsSdk reads it and skips SDK initialization while it is still null.
     */
    public static DMConfig dmConfig = null;
    /**
     * volatile makes a write from the SDK's init callback visible to any thread calling
     * isInitialized; it stays false until KsInitCallback.onSuccess runs, so it can still be false
     * right after init returns.
     */
    public static volatile boolean initialized = false;

    @Override
    public int getDspId() {
        return UnionConfig.UnionDspId.UNION_KUAISHOU.getNumber();
    }

    /**
     * @return 是否快手sdk存在
     */
    @Override
    public boolean isSdkAvailable() {
        boolean result;
        // Only the presence of the KsAdSDK class is tested; Class.forName also runs its static
        // initializer, and catching Throwable turns a missing class, a linkage error or an
        // initializer failure into false instead of a crash.
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            result = true;
        } catch (Throwable ex) {
            result = false;
        }
        return result;
    }

    /**
     * 初始化三方sdk
     */
    @Override
    public void init(Context context, DMConfig dmConfig) {
        try {
            // This replaces any earlier config for all instances, and it has to happen before
            // initKsSdk, which does nothing while dmConfig is null.
            this.dmConfig = dmConfig;
            // Runs before initKsSdk, whose first guard reads the inherited appId field.
            loadPlatformConfig();
            initKsSdk(context);
            final PermissionConfig mPermissionConfig = dmConfig.getPermissionConfig();
            // With no PermissionConfig the SDK's own recommendation settings are left as they are;
            // otherwise both the personal and the programmatic switch take the value of the single
            // personal-recommend flag.
            if (mPermissionConfig != null) {
                KsAdSDK.setPersonalRecommend(mPermissionConfig.isUsePersonalRecommend());
                KsAdSDK.setProgrammaticRecommend(mPermissionConfig.isUsePersonalRecommend());
            }
            Logger.info("SDK版本号: " + KsAdSDK.getSDKVersion());
        } catch (Throwable e) {
            Logger.error("初始化异常: " + e);
        }
    }

    /**
     * 请求开屏广告
     *
     * @param activity       请求上下文
     * @param dmAdConfig     开屏广告加载参数
     * @param renderCallback 监听加载广告结果
     */
    @Override
    public void onLoadSplash(Context activity, DMAdConfig dmAdConfig, AdReporter adReporter, RenderCallback renderCallback) {
        try {
            Logger.info("开始处理开屏请求");
            final ChannelAdTracker adTracker = new ChannelAdTracker();
            // Splash requests tag the tracker with template 60002; fillAdConfig then fills in the
            // channel position id for the request's code id, and an empty result stops the
            // request.
            adTracker.setTemplateId(60002);
            fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求开屏广告()->");
            // Unlike the other loaders, splash neither reloads platform config nor checks appId
            // here; initKsSdk skips SDK init on an empty appId, and the passed context itself, not
            // its application context, goes to the controller.
            if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                initKsSdk(activity);
                new SplashController().loadAd(activity, adTracker, dmAdConfig, renderCallback);
            } else {
                reportError(renderCallback, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable e) {
            reportError(renderCallback, "请求开屏广告出现异常: " + e);
        }
    }

    /**
     * 请求信息流广告
     *
     * @param context      请求上下文
     * @param dmAdConfig   广告加载参数
     * @param loadCallback 监听加载广告结果
     */
    @Override
    public void loadFeedAd(Context context, DMAdConfig dmAdConfig, AdReporter adReporter, boolean isBatchRequest, LoadCallback loadCallback) {
        try {
            loadPlatformConfig();
            // The appId check follows loadPlatformConfig, so an empty id is reported as a load
            // failure before any tracker is built.
            if (!TextUtils.isEmpty(appId)) {
                // Feed, interstitial and reward requests switch to the application context, so
                // only that context reaches initKsSdk and the controller.
                final Context applicationContext = context.getApplicationContext();
                final ChannelAdTracker adTracker = new ChannelAdTracker();
                adTracker.setTemplateId(20005);
                fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求信息流广告->");
                if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                    // initKsSdk runs on every request, not only from init; it returns without
                    // calling KsAdSDK.init when appId is empty or dmConfig is null.
                    initKsSdk(applicationContext);
                    new FeedController().loadAd(applicationContext, adTracker, dmAdConfig, loadCallback);
                } else {
                    // Loaders with a LoadCallback report failures through notifyCacheError, while
                    // those with a RenderCallback use reportError.
                    notifyCacheError(loadCallback, "广告位错误或获取失败,无法请求广告");
                }
            } else {
                notifyCacheError(loadCallback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyCacheError(loadCallback, "请求信息流广告出现异常: " + e);
        }
    }

    /**
     * 请求插屏广告
     *
     * @param context      请求上下文
     * @param dmAdConfig   广告加载参数
     * @param loadCallback 监听加载广告结果
     */
    @Override
    public void loadInterstitialAd(Context context, DMAdConfig dmAdConfig, AdReporter adReporter, boolean isWhiteListPlan, LoadCallback loadCallback) {
        try {
            loadPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                final Context applicationContext = context.getApplicationContext();
                final ChannelAdTracker adTracker = new ChannelAdTracker();
                adTracker.setTemplateId(50001);
                fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求插屏广告->");
                if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                    initKsSdk(applicationContext);
                    // Only the tracker and callback reach InterstitialController; dmAdConfig,
                    // adReporter and isWhiteListPlan are not passed on.
                    new InterstitialController().loadAd(adTracker, loadCallback);
                } else {
                    notifyCacheError(loadCallback, "广告位错误或获取失败,无法请求广告");
                }
            } else {
                notifyCacheError(loadCallback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            notifyCacheError(loadCallback, "请求插屏广告出现异常 :" + e);
        }
    }

    /**
     * 请求激励视频广告
     *
     * @param context        请求上下文
     * @param dmAdConfig     广告加载参数
     * @param renderCallback 监听加载广告结果
     */
    @Override
    public void loadRewardVideoAd(Context context, DMAdConfig dmAdConfig, AdReporter adReporter, boolean isFromAdPlan, RenderCallback renderCallback) {
        try {
            loadPlatformConfig();
            if (!TextUtils.isEmpty(appId)) {
                final Context applicationContext = context.getApplicationContext();
                final ChannelAdTracker adTracker = new ChannelAdTracker();
                // Orientation picks the template before the position id is resolved: a vertical
                // screen gives 10002, otherwise 70001.
                if (OpenUtils.isVertical(applicationContext)) {
                    adTracker.setTemplateId(10002);
                } else {
                    adTracker.setTemplateId(70001);
                }
                fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求激励视频广告->");
                if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                    initKsSdk(applicationContext);
                    new RewardVideoController().loadAd(adTracker, dmAdConfig, renderCallback);
                } else {
                    reportError(renderCallback, "广告位错误或获取失败,无法请求广告");
                }
            } else {
                reportError(renderCallback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable e) {
            reportError(renderCallback, "请求激励视频广告出现异常 :" + e);
        }
    }

    /**
     * 初始化快手
     */
    public void initKsSdk(Context context) {
        try {
            // Both guards must hold; with an empty appId or a null shared dmConfig nothing is
            // initialized and initialized keeps whatever value it had.
            if (!TextUtils.isEmpty(appId) && dmConfig != null) {
                final PermissionConfig mPermissionConfig = dmConfig.getPermissionConfig();
                // KsAdSDK.init reports its outcome through the init callback, and KsAdSDK.start is
                // called only from that callback's success path.
                KsAdSDK.init(
                        context,
                        new SdkConfig.Builder()
                                .appId(appId)
                                .setInitCallback(new KsInitCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Logger.debug("初始化成功,开始启动SDK");
                                        // The flag is set before KsAdSDK.start, so isInitialized
                                        // turns true even if starting later fails; the start
                                        // callback only logs.
                                        ChannelImpl.setInitialized(true);
                                        KsAdSDK.start();
                                    }

                                    @Override
                                    public void onFail(int i, String s) {
                                        Logger.error("初始化失败 : " + s);
                                        // A failed init on a later request sets the shared flag
                                        // back to false even when an earlier init had succeeded.
                                        ChannelImpl.setInitialized(false);
                                    }
                                })
                                .setStartCallback(new KsInitCallback() {
                                    @Override
                                    public void onSuccess() {
                                        Logger.debug("SDK启动成功");
                                    }

                                    @Override
                                    public void onFail(int i, String s) {
                                        Logger.error("SDK启动失败 : " + s);
                                    }
                                })
                                .customController(new KsCustomController() {
                                    // Every answer comes from the PermissionConfig object fetched
                                    // when initKsSdk ran, or from the SDK default when it was null.
                                    // A config set later through init() is not seen by these
                                    // callbacks.
                                    @Override
                                    public boolean canReadLocation() {
                                        return mPermissionConfig != null ? mPermissionConfig.isCanGetLocation() : super.canReadLocation();
                                    }

                                    @Override
                                    public String getAndroidId() {
                                        return mPermissionConfig != null ? mPermissionConfig.getAndroidId() : super.getAndroidId();
                                    }

                                    @Override
                                    public boolean canUseOaid() {
                                        return mPermissionConfig != null ? mPermissionConfig.isCanGetOAID() : super.canUseOaid();
                                    }

                                    @Override
                                    public String getOaid() {
                                        return mPermissionConfig != null ? mPermissionConfig.getOAID() : super.getOaid();
                                    }

                                    @Override
                                    public boolean canUseStoragePermission() {
                                        return mPermissionConfig != null ? mPermissionConfig.isCanUseStorage() : super.canUseStoragePermission();
                                    }

                                    @Override
                                    public boolean canReadInstalledPackages() {
                                        return mPermissionConfig != null ? mPermissionConfig.isCanGetAppList() : super.canReadInstalledPackages();
                                    }
                                })
                                .build()
                );
            }
        } catch (Throwable e) {
            // Errors while building the config or calling init are only logged; the flag is not
            // touched on this path.
            Logger.error("渠道初始化功能异常: " + e);
        }
    }

    /**
     * 记录渠道SDK初始化结果
     */
    public static boolean setInitialized(boolean value) {
        // Returns the value it stores; the callbacks in this class ignore that result.
        initialized = value;
        return value;
    }

    /**
     * 渠道SDK是否初始化成功
     *
     * @return true:初始化成功, false:初始化失败
     */
    @Override
    public boolean isInitialized() {
        // Reflects the last init callback outcome rather than whether init was called, so it reads
        // false until onSuccess arrives.
        return initialized;
    }
}
