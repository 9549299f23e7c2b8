/*
 * Adapts the QySdk ad library to the BaseChannel contract. It reports whether the library is on
 * the classpath, starts it, and turns splash, feed, interstitial and reward video requests into a
 * ChannelAdTracker that is handed to a loader or adapter class. init stores the DMConfig in a
 * static field that initSdk later reads, and initSdk runs the library setup on a background thread
 * whose callback sets the static initSuccess flag. Feed, interstitial and reward requests check
 * appId and that flag first; while the flag is false they fail the callback and call initSdk
 * again. Any Throwable in a request goes to the callback instead of being thrown.
 */
package com.bririvan.sdk.channel.iqiyi;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.device.ThreadUtils;
import com.bririvan.sdk.log.LogReporter;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.adapter.SplashAdAdapter;
import com.bririvan.sdk.adapter.FeedAdLoader;
import com.bririvan.sdk.adapter.InterstitialAdLoader;
import com.bririvan.sdk.adapter.RewardVideoAdAdapter;
import com.bririvan.sdk.log.AdLog;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.channel.BaseChannel;
import com.mcto.sspsdk.QyCustomMade;
import com.mcto.sspsdk.QySdk;
import com.mcto.sspsdk.QySdkConfig;

/**
 * 类的用途：爱奇艺渠道实现
 */
public class ChannelImpl extends BaseChannel {
    /**
     * Numeric id of this channel from the UnionDspId enum; getDspId, getUnionDspId and the
     * init-start event all use it.
     */
    public static final int dspId = UnionConfig.UnionDspId.UNION_IQIYI.getNumber();
    /**
     * Written from the library's init callback on another thread and read by request threads, so
     * volatile makes the latest result visible; it stays false until success() runs.
     */
    public static volatile boolean initSuccess = false;
    /**
     * Static, so every instance shares the DMConfig from the most recent init call; initSdk does
     * nothing while it is null.
     */
    public static DMConfig config;

    @Override
    public boolean isSdkAvailable() {
        // Loading the library's entry class by name tells whether the library is packaged; any
        // Throwable, such as ClassNotFoundException or a linkage error, counts as absent.
        try {
            Class.forName("com.mcto.sspsdk.QySdk");
            // 检测到渠道SDK中的某个类，证明存在
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @Override
    public int getDspId() {
        return dspId;
    }

    @Override
    public boolean isInitialized() {
        return initSuccess;
    }


    @Override
    public void init(Context context, DMConfig config) {
        try {
            // Stored before initSdk runs because initSdk reads the permission settings from this
            // static field.
            ChannelImpl.config = config;
            // 加载平台配置
            loadPlatformConfig();
            // 初始化SDK
            initSdk(context);
        } catch (Throwable throwable) {
            // Failures are only logged; initSuccess keeps its value, so later feed, interstitial
            // or reward requests see false and call initSdk again.
            AdLog.error("初始化异常: " + throwable);
        }
    }

    @Override
    public void onLoadSplash(Context context, DMAdConfig adConfig, AdReporter reporter,
                             RenderCallback callback) {
        try {
            AdLog.debug("开始处理开屏请求");
            // Splash requests skip the appId and initSuccess checks that the other ad types make
            // and go straight to building the tracker.
            ChannelAdTracker channelAdTracker = new ChannelAdTracker();
            // Each ad type tags its tracker with its own fixed template id; splash uses this value
            // in both channels.
            channelAdTracker.setTemplateId(60002);
            // 填充广告请求参数
            fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求开屏广告()->");
            // 是否广告位信息正确
            if (!TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                SplashAdAdapter splashAdAdapter = new SplashAdAdapter();
                // Passes the application context rather than the caller's context, together with
                // the filled tracker and the render callback.
                splashAdAdapter.loadAd(context.getApplicationContext(), reporter, channelAdTracker,
                        callback);
            } else {
                // An empty position id after fillAdConfig fails the request without creating an
                // adapter.
                reportError(callback, "广告位错误或获取失败,无法请求广告");
            }
        } catch (Throwable throwable) {
            // Any Throwable, including the NullPointerException from a null adConfig, becomes a
            // render failure on the callback.
            reportError(callback, "请求开屏广告出现异常: " + throwable);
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
                // The application context is taken once and reused both for the loader and for the
                // initSdk retry below.
                final Context context1 = context.getApplicationContext();
                // 是否SDK初始化成功
                if (initSuccess) {
                    // 构造一个渠道广告追踪器
                    ChannelAdTracker channelAdTracker = new ChannelAdTracker();
                    channelAdTracker.setTemplateId(20005);
                    // 填充广告请求参数
                    fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求信息流广告->");
                    // 是否广告位信息正确
                    if (!TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                        FeedAdLoader loader = new FeedAdLoader();
                        loader.loadAd(context1, reporter, channelAdTracker, isServerBidding, callback);
                    } else {
                        notifyCacheError(callback, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    // The request fails now and initSdk is started again; because initSdk works
                    // asynchronously, this call does not wait, and only a later request can
                    // benefit.
                    notifyCacheError(callback, "渠道未初始化成功");
                    initSdk(context1);
                }
            } else {
                // An empty appId fails the request without retrying initSdk, which would also skip
                // while appId is empty.
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable throwable) {
            notifyCacheError(callback, "请求信息流广告出现异常 :" + throwable);
        }
    }


    @Override
    public void loadInterstitialAd(Context context, DMAdConfig adConfig, AdReporter reporter,
                                   boolean isServerBidding, LoadCallback callback) {
        try {
            // 加载平台配置
            loadPlatformConfig();
            // 先判断参数是否正确
            if (!TextUtils.isEmpty(appId)) {
                final Context context1 = context.getApplicationContext();
                // 是否SDK初始化成功
                if (initSuccess) {
                    // 构造一个渠道广告追踪器
                    ChannelAdTracker channelAdTracker = new ChannelAdTracker();
                    // Interstitial template id; the rest of the flow matches the feed path,
                    // including the LoadCallback error route.
                    channelAdTracker.setTemplateId(50001);
                    // 填充广告请求参数
                    fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求插屏广告->");
                    // 是否广告位信息正确
                    if (!TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                        InterstitialAdLoader loader = new InterstitialAdLoader();
                        loader.loadAd(context1, reporter, channelAdTracker, isServerBidding, callback);
                    } else {
                        notifyCacheError(callback, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    notifyCacheError(callback, "渠道未初始化成功");
                    // Same retry as the feed path: fail now, restart the asynchronous init for
                    // later requests.
                    initSdk(context1);
                }
            } else {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable throwable) {
            notifyCacheError(callback, "请求插屏广告出现异常 :" + throwable);
        }
    }


    @Override
    public void loadRewardVideoAd(Context context, DMAdConfig adConfig, AdReporter reporter,
                                  boolean isServerBidding, RenderCallback callback) {
        try {
            // 加载平台配置
            loadPlatformConfig();
            // 先判断参数是否正确
            if (!TextUtils.isEmpty(appId)) {
                final Context context1 = context.getApplicationContext();
                // 是否SDK初始化成功
                if (initSuccess) {
                    // 构造一个渠道广告追踪器
                    ChannelAdTracker channelAdTracker = new ChannelAdTracker();
                    // 是否是竖向
                    if (OpenUtils.isVertical(context1)) {
                        // OpenUtils.isVertical chooses the template: a vertical screen gets 10002,
                        // any other orientation gets 70001.
                        channelAdTracker.setTemplateId(10002);
                    } else {
                        channelAdTracker.setTemplateId(70001);
                    }
                    // 填充广告请求参数
                    fillAdConfig(channelAdTracker, adConfig.getCodeId(), "请求激励视频广告->");
                    // 是否广告位信息正确
                    if (!TextUtils.isEmpty(channelAdTracker.getChannelAdPositionId())) {
                        RewardVideoAdAdapter adAdapter = new RewardVideoAdAdapter();
                        adAdapter.loadAd(context1, reporter, channelAdTracker, isServerBidding, callback);
                    } else {
                        // Reward video uses a RenderCallback, so its failures go through
                        // reportError, whereas feed and interstitial use notifyCacheError.
                        reportError(callback, "广告位错误或获取失败,无法请求广告");
                    }
                } else {
                    reportError(callback, "渠道未初始化成功");
                    // Restarts the asynchronous init so a later reward request can find
                    // initSuccess true.
                    initSdk(context1);
                }
            } else {
                reportError(callback, "渠道实时解析获取到的AppId为空");
            }
        } catch (Throwable throwable) {
            reportError(callback, "请求激励视频广告出现异常 :" + throwable);
        }
    }

    // ===============内部处理===================

    /**
     * 初始化SDK，注意可重复调用的特性
     */
    public void initSdk(final Context context) {
        // Both appId and the stored config must be present, otherwise the call returns silently.
        // initSuccess is not checked here, so each call starts another asynchronous init.
        if (!TextUtils.isEmpty(appId) && config != null) {
            // Read on the calling thread and captured by the QyCustomMade methods below, which the
            // library may call at any later time.
            final PermissionConfig permissionConfig = config.getPermissionConfig();
            // Setup runs on a background thread labelled for this channel, so init and the request
            // methods return before the library finishes.
            ThreadUtils.runAsync(() -> {
                LogReporter.getInstance().reportEvent(context, 1003, dspId, "爱奇艺->初始化开始");
                // The library receives appId plus a QyCustomMade object that answers OAID,
                // app-list, Android ID and personalised-ad questions from OpenUtils and the
                // captured permissionConfig.
                QySdk.init(context, QySdkConfig.newAdConfig()
                        .appId(appId)
                        .qyCustomMade(new QyCustomMade() {
                            @Override
                            public String getOaid() {
                                return OpenUtils.getOAID(context);
                            }

                            @Override
                            public boolean alist() {
                                return permissionConfig.isCanGetAppList();
                            }

                            @Override
                            public boolean isCanUsePhoneAndroidId() {
                                return permissionConfig.isCanGetAndroidId();
                            }

                            @Override
                            public String getDevAndroidId() {
                                return permissionConfig.getAndroidId();
                            }

                            @Override
                            public String getPersonalAdSwitch() {
                                // Inverted mapping: personal recommendation enabled returns "0",
                                // disabled returns "1".
                                return permissionConfig.isUsePersonalRecommend() ? "0" : "1";
                            }
                        })
                        .build(), new QySdk.InitCallBack() {
                    @Override
                    public void success() {
                        // Only this callback sets the shared flag to true; requests arriving
                        // before it see false and fail.
                        setInitSuccess(true);
                        AdLog.debug("SDK初始化成功");
                        // getUnionDspId returns the same value as dspId, so the start and success
                        // events carry the same channel id.
                        LogReporter.getInstance().reportEvent(context, 1002, getUnionDspId(), "爱奇艺->初始化成功");
                    }

                    @Override
                    public void fail(int code, String message) {
                        // A failed re-init clears the flag even if an earlier init had succeeded.
                        setInitSuccess(false);
                        AdLog.error("SDK初始化失败: " + message);
                    }
                });
            }, "爱奇艺异步初始化");
        }
    }


    /**
     * Returns the value it was given, so a caller can use the assignment inline.
     */
    public static boolean setInitSuccess(boolean initSuccess) {
        ChannelImpl.initSuccess = initSuccess;
        return initSuccess;
    }

    public static int getUnionDspId() {
        return dspId;
    }
}
