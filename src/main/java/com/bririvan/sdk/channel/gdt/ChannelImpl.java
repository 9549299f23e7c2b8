/*
 * Connects the host ad layer to the GDT ad library. init keeps the shared DMConfig and starts the
 * library. Each load method builds a ChannelAdTracker with a template id, fills its position id
 * from the request's code id, starts the library and hands the tracker to a template ad class. A
 * failure before that hand-off (an empty app id, an empty position id or a thrown error) goes to
 * the caller's callback instead. Start-up reports back asynchronously through a listener that sets
 * the static sdkStarted flag, which isInitialized exposes.
 */
package com.bririvan.sdk.channel.gdt;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.template.BannerTemplateAd;
import com.bririvan.sdk.template.BaseAdWrapper;
import com.bririvan.sdk.template.FullScreenVideoTemplateAd;
import com.bririvan.sdk.template.InterstitialTemplateAd;
import com.bririvan.sdk.template.NativeTemplateAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.Map;

public class ChannelImpl extends BaseChannel {
    /**
     * Static, so every instance shares it. startSdk does nothing while it is still null, so init
     * must run before any start-up can happen.
     */
    public static DMConfig config;
    /**
     * Written from the start listener and read by isInitialized; volatile makes a write on one
     * thread visible to readers on other threads.
     */
    public static volatile boolean sdkStarted;

    @Override
    public int getDspId() {
        return UnionConfig.UnionDspId.UNION_GDT.getNumber();
    }

    @Override
    public boolean isSdkAvailable() {
        try {
            Class.forName("");
            return true;

        } catch (Throwable ignored) {

        }
        return false;
    }

    @Override
    public void init(Context context, DMConfig mDomobConfig) {
        try {
            // Stored before loadPlatformConfig and startSdk, because startSdk reads the permission
            // settings from it.
            this.config = mDomobConfig;
            loadPlatformConfig();
            startSdk(context);
        } catch (Throwable e) {
            Logger.error("" + e);
        }
    }

    /**
     * 开屏请求
     */
    @Override
    public void onLoadSplash(Context context, DMAdConfig dmAdConfig, AdReporter reporter, RenderCallback callback) {
        try {
            Logger.info("开始处理开屏请求");
            // Unlike the other loaders, the splash path neither reloads the platform config nor
            // checks the app id; it only needs a non-empty position id, and startSdk skips
            // start-up if the app id is empty.
            ChannelAdTracker tracker = new ChannelAdTracker();
            tracker.setTemplateId(60002);
            fillAdConfig(tracker, dmAdConfig.getCodeId(), "请求开屏广告()->");
            if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                startSdk(context);
                // 加载开屏
                BaseAdWrapper adWrapper = new BaseAdWrapper();
                adWrapper.load(context, tracker, callback);
            } else {
                reportError(callback, "");
            }
        } catch (Throwable e) {
            reportError(callback, "请求开屏广告出现异常 :" + e);
        }
    }

    @Override
    public void loadFeedAd(Context context, DMAdConfig dmAdConfig, AdReporter reporter, boolean isAutoRefresh, LoadCallback callback) {
        try {
            // Called before appId is read, so the check below sees whatever the platform config
            // load leaves in it.
            loadPlatformConfig();
            if (!TextUtils.isEmpty(this.appId)) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(20005);
                fillAdConfig(tracker, dmAdConfig.getCodeId(), "");
                if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                    // startSdk runs the whole privacy setup, init and start sequence on every
                    // request; no check of sdkStarted skips it.
                    startSdk(context);
                    NativeTemplateAd templateAd = new NativeTemplateAd();
                    templateAd.load(context, tracker, callback);
                } else {
                    notifyCacheError(callback, "");
                }
            } else {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }

        } catch (Throwable e) {
            // Any Throwable, including a linkage error when the library classes are absent,
            // becomes a load error on the callback rather than being thrown to the caller.
            notifyCacheError(callback, "" + e);
        }
    }

    @Override
    public void loadInterstitialAd(Context context, DMAdConfig dmAdConfig, AdReporter reporter, boolean isAutoRefresh, LoadCallback callback) {
        try {
            loadPlatformConfig();
            if (!TextUtils.isEmpty(this.appId)) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(50001);
                fillAdConfig(tracker, dmAdConfig.getCodeId(), "");
                if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                    startSdk(context);
                    FullScreenVideoTemplateAd templateAd = new FullScreenVideoTemplateAd();
                    templateAd.load(context, tracker, callback);
                } else {
                    notifyCacheError(callback, "");
                }
            } else {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }

        } catch (Throwable e) {
            notifyCacheError(callback, "" + e);
        }
    }

    @Override
    public void loadRewardVideoAd(Context context, DMAdConfig dmAdConfig, AdReporter reporter, boolean isAutoRefresh, RenderCallback callback) {
        try {
            loadPlatformConfig();
            if (!TextUtils.isEmpty(this.appId)) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                // Orientation picks the template: a vertical screen gives 10002 and any other
                // orientation gives 70001, before the position id is looked up for that template.
                if (OpenUtils.isVertical(context)) {
                    tracker.setTemplateId(10002);
                } else {
                    tracker.setTemplateId(70001);

                }
                fillAdConfig(tracker, dmAdConfig.getCodeId(), "");
                if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                    startSdk(context);
                    InterstitialTemplateAd templateAd = new InterstitialTemplateAd();
                    // Unlike the LoadCallback loaders, this one also passes dmAdConfig along and
                    // reports failures through reportError on the RenderCallback.
                    templateAd.load(context, tracker, dmAdConfig, callback);
                } else {
                    reportError(callback, "");
                }
            } else {
                reportError(callback, "渠道实时解析获取到的AppId为空");
            }

        } catch (Throwable e) {
            reportError(callback, "" + e);
        }
    }

    @Override
    public void bannerNotSupported(Context context, DMAdConfig dmAdConfig, AdReporter reporter, boolean isAutoRefresh, LoadCallback callback) {
        try {
            loadPlatformConfig();
            if (!TextUtils.isEmpty(this.appId)) {
                ChannelAdTracker tracker = new ChannelAdTracker();
                tracker.setTemplateId(40001);
                fillAdConfig(tracker, dmAdConfig.getCodeId(), "");
                if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                    startSdk(context);
                    BannerTemplateAd bannerTemplateAd = new BannerTemplateAd();
                    bannerTemplateAd.load(context, tracker, callback);
                } else {
                    notifyCacheError(callback, "");
                }
            } else {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }

        } catch (Throwable e) {
            notifyCacheError(callback, "请求Banner广告出现异常 :" + e);
        }
    }

    public void startSdk(Context context) {
        try {
            // Both an app id and the shared config are required. If either is missing the call
            // returns without touching the library, and sdkStarted keeps its previous value.
            if (!TextUtils.isEmpty(this.appId) && config != null) {
                PermissionConfig permissionConfig = config.getPermissionConfig();

                Map<String, Boolean> map = new HashMap<>();
                map.put("android_id", permissionConfig.isCanGetAndroidId());
                // The device_id consent comes from the OAID permission flag, while android_id
                // mirrors the Android id flag.
                map.put("device_id", permissionConfig.isCanGetOAID());
                GlobalSetting.setAgreeReadPrivacyInfo(map);

                // The mapping is inverted: allowing personal recommendation gives state 0, and
                // disallowing it gives 1.
                GlobalSetting.setPersonalizedState(permissionConfig.isUsePersonalRecommend() ? 0 : 1);
                GlobalSetting.setEnableCollectAppInstallStatus(permissionConfig.isCanGetAppList());

                // The privacy settings above are applied before this init and the start that
                // follows; the application context is passed rather than the caller's context.
                GDTAdSdk.initWithoutStart(context.getApplicationContext(), appId);

                GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                    @Override
                    public void onStartSuccess() {
                        Logger.debug("");
                        // Only this callback sets the flag to true, and a failure below sets it
                        // back to false, so isInitialized is true only after a successful start.
                        setSdkStarted(true);
                    }

                    @Override
                    public void onStartFailed(Exception e) {
                        Logger.error("" + e);
                        setSdkStarted(false);
                    }
                });
            }
        } catch (Throwable e) {
            Logger.error("渠道初始化功能异常: " + e);
        }
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setSdkStarted(boolean sdkStarted) {
        ChannelImpl.sdkStarted = sdkStarted;
        return sdkStarted;
    }

    @Override
    public boolean isInitialized() {
        return sdkStarted;
    }
}
