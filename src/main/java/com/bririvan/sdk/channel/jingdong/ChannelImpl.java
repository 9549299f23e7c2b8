/*
 * Adapts the JADYunSdk ad library to the BaseChannel contract, wiring splash and feed requests to
 * SplashAd2 and FeedAd2 and answering interstitial and reward video requests with an immediate
 * failure. Readiness comes from JADYunSdk.isInitSuccess() rather than a local flag. init stores
 * the DMConfig in a static field and calls initSdk. initSdk initialises the library on the calling
 * thread, but only while it still reports uninitialised. A feed request that finds the library
 * uninitialised fails and calls initSdk again.
 */
package com.bririvan.sdk.channel.jingdong;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.ad2.FeedAd2;
import com.bririvan.sdk.ad2.SplashAd2;
import com.bririvan.sdk.log.AdLog;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.channel.BaseChannel;
import com.jd.ad.sdk.bl.initsdk.JADPrivateController;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;

/**
 * 类的用途：京东渠道实现
 */
public class ChannelImpl extends BaseChannel {
    /**
     * Shared by all instances; initSdk reads permissions from it and skips while it is null, so
     * init must run before initSdk can do anything.
     */
    public static DMConfig config;
    @Override
    public int getDspId() {
        // Read from the enum on every call instead of being held in a field.
        return UnionConfig.UnionDspId.UNION_JINGDONG.getNumber();
    }

    @Override
    public boolean isSdkAvailable() {
        try {
            // Loading the library's init class by name tells whether it is packaged; any Throwable
            // counts as absent.
            Class.forName("com.jd.ad.sdk.bl.initsdk.JADYunSdk");
            // 检测到渠道SDK中的某个类，证明存在
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public boolean isInitialized() {
        // Delegates to the library's own status, so no local flag can drift from it.
        return JADYunSdk.isInitSuccess();
    }

    @Override
    public void init(Context context, DMConfig config) {
        try {
            // Saved before initSdk, which reads the permission settings from this field.
            ChannelImpl.config = config;
            // 加载平台配置
            loadPlatformConfig();
            // 初始化SDK
            initSdk(context);
        } catch (Throwable throwable) {
            // Only logged; a later feed request finds the library uninitialised and retries
            // initSdk.
            AdLog.error("初始化异常: " + throwable);
        }
    }

    @Override
    public void onLoadSplash(Context context, DMAdConfig adConfig, AdReporter reporter,
                             RenderCallback callback) {
        try {
            AdLog.debug("开始处理开屏请求");
            ChannelAdTracker channelAdTracker = new ChannelAdTracker();
            channelAdTracker.setTemplateId(60002);
            // 填充广告请求参数
            fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求开屏广告()->");
            // 是否广告位信息正确
            if (!TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                // The caller's context is passed unchanged, and SplashAd2 receives the tracker and
                // the raw adConfig; the AdReporter is not forwarded.
                SplashAd2 splashAdAdapter = new SplashAd2();
                splashAdAdapter.loadAd3(context, channelAdTracker, adConfig, callback);
            } else {
                reportError(callback, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable throwable) {
            // Any Throwable, including one from a null adConfig, becomes a render failure on the
            // callback.
            reportError(callback, "请求开屏广告出现异常 :" + throwable);
        }
    }

    @Override
    public void loadFeedAd(Context context, DMAdConfig adConfig, AdReporter reporter,
                           boolean isServerBidding, LoadCallback callback) {
        try {
            // 加载平台配置
            loadPlatformConfig();
            // 先判断参数是否正确
            if (!TextUtils.isEmpty(appId)) {
                Context context1 = context.getApplicationContext();
                // 是否SDK初始化成功
                if (JADYunSdk.isInitSuccess()) {
                    // 构造一个渠道广告追踪器
                    ChannelAdTracker channelAdTracker = new ChannelAdTracker();
                    // Feed template id, the same value the other channel uses for feed.
                    channelAdTracker.setTemplateId(20005);
                    // 填充广告请求参数
                    fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求信息流广告->");
                    // 是否广告位信息正确
                    if (!TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                        FeedAd2 loader = new FeedAd2();
                        // FeedAd2 gets the tracker and the original adConfig; reporter and
                        // isServerBidding are not passed on.
                        loader.loadAd2(context1, channelAdTracker, adConfig, callback);
                    } else {
                        notifyCacheError(callback, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    notifyCacheError(callback, "渠道未初始化成功");
                    // initSdk runs synchronously here, so by the next request the library may
                    // already report success.
                    initSdk(context1);
                }
            } else {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable throwable) {
            notifyCacheError(callback, "请求信息流广告出现异常 :" + throwable);
        }
    }

    @Override
    public void loadInterstitialAd(Context context, DMAdConfig adConfig, AdReporter reporter,
                                   boolean isServerBidding, LoadCallback callback) {
       // Interstitial is not offered on this channel: the callback fails at once, and a null
       // callback makes the call a no-op.
       if (callback != null) {
           callback.onLoadFailed("该渠道未接入插屏广告");
       }

    }

    @Override
    public void loadRewardVideoAd(Context context, DMAdConfig adConfig, AdReporter reporter,
                                  boolean isServerBidding, RenderCallback callback) {
        if (callback != null) {
            // Reward video is not offered either; RenderCallback reports the failure through
            // onLoadFail, not onLoadFailed.
            callback.onLoadFail("该渠道未接入激励视频广告");
        }
    }

    // ===============内部处理===================

    /**
     * 初始化SDK，注意可重复调用的特性
     */
    public void initSdk(Context context) {
        try {
            // The isInitSuccess check makes repeat calls no-ops once the library is up, so both
            // init and feed retries can call this freely.
            if (!TextUtils.isEmpty(appId) && config != null && !JADYunSdk.isInitSuccess()) {
                AdLog.debug("触发SDK初始化");
                // Read once here; the controller methods below consult it whenever the library
                // asks about location use.
                PermissionConfig permissionConfig = config.getPermissionConfig();
                // Runs on the calling thread, unlike the background setup in the QySdk channel,
                // and isInitialized reflects the outcome through JADYunSdk.isInitSuccess().
                JADYunSdk.init(context, new JADYunSdkConfig.Builder()
                        .setAppId(appId)
                        .setPrivateController(new JADPrivateController() {
                            @Override
                            public boolean isCanUseLocation() {
                                return permissionConfig.isCanGetLocation();
                            }

                            @Override
                            public String getOaid() {
                                return OpenUtils.getOAID(context);
                            }
                        })
                        .build());
            }
        } catch (Throwable throwable) {
            // Failures are logged and swallowed, so a request path that calls this after reporting
            // its own error does not throw.
            AdLog.error("渠道初始化功能异常: " + throwable);
        }
    }
}
