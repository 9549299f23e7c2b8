/*
 * Connects the host ad layer to the TTAdSdk mediation library. init keeps the shared DMConfig and
 * starts the library with a PrivacyController built from its permission settings, and each load
 * method turns a request into a ChannelAdTracker handed to an adapter class. Feed, interstitial,
 * reward and banner loads need an app id, the static sdkInitialized flag set by the start
 * callback, and a non-empty position id. While the flag is false they fail the request and start
 * initialization again. Errors and thrown exceptions go to the caller's callback rather than being
 * propagated.
 */
package com.bririvan.sdk.channel.gromore;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bririvan.sdk.adinfo.ChannelAdTracker;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.callback.LoadCallback;
import com.bririvan.sdk.callback.RenderCallback;
import com.bririvan.sdk.channel.BaseChannel;
import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.fullscreen.BannerAdapter;
import com.bririvan.sdk.fullscreen.DMFullScreenVideoAdapter;
import com.bririvan.sdk.fullscreen.InterstitialAdapter;
import com.bririvan.sdk.fullscreen.SplashAdapter;
import com.bririvan.sdk.fullscreen.TemplateFeedAd;
import com.bririvan.sdk.log.LogReporter;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.bririvan.sdk.ad.AdReporter;

public class ChannelImpl extends BaseChannel {
    /**
     * Fixed when the class loads, from the union DSP enum. It is both the getDspId result and the
     * channel id attached to event reports.
     */
    public static final int dspId = UnionConfig.UnionDspId.UNION_GROMORE.getNumber();
    /**
     * Set only through setSdkInitialized from the start callback; volatile so load calls on other
     * threads see the latest result.
     */
    public static volatile boolean sdkInitialized = false;
    public static DMConfig config;

    @Override
    public boolean isSdkAvailable() {
        try {
            // Looking up the entry class by name reports availability without linking it; catching
            // Throwable covers linkage errors as well as ClassNotFoundException.
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            return true;

        } catch (Throwable ignore) {

        }
        return false;
    }

    @Override
    public void init(Context context, DMConfig mDomobConfig) {
        try {
            this.config = mDomobConfig;
            loadPlatformConfig();
            initGromoreSdk(context);
        } catch (Throwable e) {
            AdLogger.error("" + e);
        }
    }

    /**
     * 开屏请求
     */
    @Override
    public void onLoadSplash(Context context, DMAdConfig dmAdConfig, AdReporter reporter, RenderCallback callback) {
        try {
            AdLogger.info("开始处理开屏请求");
            ChannelAdTracker tracker = new ChannelAdTracker();
            tracker.setTemplateId(60002);
            fillAdConfig(tracker, dmAdConfig.getCodeId(), "请求开屏广告()->");
            // Splash requests skip the app id and initialization checks the other loaders use.
            // Only a non-empty position id is needed before the adapter takes over, and the
            // adapter also receives the reporter and dmAdConfig.
            if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                SplashAdapter gMSplashAdapter = new SplashAdapter();
                gMSplashAdapter.load(context, reporter, tracker, dmAdConfig, callback);
            } else {
                reportError(callback, "");
            }
        } catch (Throwable e) {
            reportError(callback, "请求开屏广告出现异常: " + e);
        }

    }

    /**
     * 模板Feed
     */
    @Override
    public void loadFeedAd(Context context, DMAdConfig dmAdConfig, AdReporter reporter, boolean isAutoRefresh, LoadCallback callback) {
        try {
            loadPlatformConfig();
            if (!TextUtils.isEmpty(this.appId)) {
                // If start-up has not succeeded yet, this request fails at once and a new
                // initialization begins. The request itself is not retried, so only a later call
                // can succeed.
                if (sdkInitialized){
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    tracker.setTemplateId(20005);
                    fillAdConfig(tracker, dmAdConfig.getCodeId(), "");

                    if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                        TemplateFeedAd templateFeedAd = new TemplateFeedAd();
                        // isAutoRefresh is passed through to the feed adapter along with the
                        // reporter and dmAdConfig.
                        templateFeedAd.load(context, reporter, tracker, dmAdConfig, isAutoRefresh, callback);
                    } else {
                        notifyCacheError(callback, "");
                    }
                }else {
                    notifyCacheError(callback, "渠道未初始化成功");
                    // ChannelImpl.this is this same instance; the new start-up attempt uses the
                    // application context.
                    ChannelImpl.this.initGromoreSdk(context.getApplicationContext());
                }
            } else {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }

        } catch (Throwable e) {
            notifyCacheError(callback, "" + e);
        }
    }

    @Override
    public void loadInterstitialAd(Context context, DMAdConfig dmAdConfig, AdReporter reporter, boolean isAutoRefresh, LoadCallback callback) {
        try {
            loadPlatformConfig();
            if (!TextUtils.isEmpty(this.appId)) {
                if (sdkInitialized){
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    tracker.setTemplateId(50001);
                    fillAdConfig(tracker, dmAdConfig.getCodeId(), "");
                    if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                        DMFullScreenVideoAdapter fullscreenVideoAdapter = new DMFullScreenVideoAdapter();
                        // The interstitial path loads through the full-screen video adapter, which
                        // gets the reporter and refresh flag but not dmAdConfig.
                        fullscreenVideoAdapter.loadAd(context, reporter, tracker, isAutoRefresh, callback);
                    } else {
                        notifyCacheError(callback, "");
                    }
                }else {
                    notifyCacheError(callback, "渠道未初始化成功");
                    ChannelImpl.this.initGromoreSdk(context.getApplicationContext());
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
                if (sdkInitialized){
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    // Orientation selects the template: vertical gives 10002, otherwise 70001, and
                    // the position id is then looked up for that template.
                    if (OpenUtils.isVertical(context)) {
                        tracker.setTemplateId(10002);
                    } else {
                        tracker.setTemplateId(70001);
                    }
                    fillAdConfig(tracker, dmAdConfig.getCodeId(), "");
                    if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                        InterstitialAdapter interstitialAdapter = new InterstitialAdapter();
                        interstitialAdapter.load(context, reporter,tracker, dmAdConfig, isAutoRefresh, callback);
                    } else {
                        reportError(callback, "");
                    }
                }else {
                    // Reward requests report through reportError on the RenderCallback, while the
                    // other gated loaders use notifyCacheError on a LoadCallback.
                    reportError(callback, "渠道未初始化成功");
                    ChannelImpl.this.initGromoreSdk(context.getApplicationContext());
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
                if (sdkInitialized){
                    ChannelAdTracker tracker = new ChannelAdTracker();
                    tracker.setTemplateId(40001);
                    fillAdConfig(tracker, dmAdConfig.getCodeId(), "");
                    if (!TextUtils.isEmpty(tracker.getChannelAdPositionId())) {
                        BannerAdapter bannerAdapter = new BannerAdapter();
                        // The banner adapter receives dmAdConfig but neither the reporter nor the
                        // refresh flag.
                        bannerAdapter.load(context, tracker, dmAdConfig, callback);
                    } else {
                        notifyCacheError(callback, "");
                    }
                }else {
                    notifyCacheError(callback, "渠道未初始化成功");
                    ChannelImpl.this.initGromoreSdk(context.getApplicationContext());
                }
            } else {
                notifyCacheError(callback, "渠道实时解析获取到的AppId为空");
            }

        } catch (Throwable e) {
            notifyCacheError(callback, "请求Banner广告出现异常: " + e);
        }
    }


    public void initGromoreSdk(final Context context) {
        try {
            // Without an app id or the shared config the method returns silently, leaving
            // sdkInitialized unchanged.
            if (!TextUtils.isEmpty(this.appId) && config != null) {
                // Event 1003 is reported before init is attempted and event 1002 only after start
                // succeeds; both are tagged with this channel's dspId.
                LogReporter.getInstance().reportEvent(context, 1003, dspId, "");

                PermissionConfig permissionConfig = config.getPermissionConfig();
                TTAdSdk.init(context,
                        new TTAdConfig.Builder()
                                .appId(appId)
                                .useMediation(true)
                                .customController(new PrivacyController(this,permissionConfig))
                                .build());

                // start reports asynchronously through this callback; sdkInitialized stays as it
                // was until success or fail runs.
                TTAdSdk.start(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        setSdkInitialized(true);
                        LogReporter.getInstance().reportEvent(context, 1002, dspId, "");
                    }

                    @Override
                    public void fail(int code, String msg) {
                        AdLogger.error("" + code + " ,msg = " + msg);
                        // A failed start clears the flag, so the gated loaders keep failing and
                        // each one triggers another init attempt.
                        setSdkInitialized(false);
                    }
                });
            }

        } catch (Throwable e) {
            AdLogger.error("渠道初始化功能异常: " + e);
        }
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setSdkInitialized(boolean sdkInitialized) {
        ChannelImpl.sdkInitialized = sdkInitialized;
        return sdkInitialized;
    }

    @Override
    public boolean isInitialized() {
        return sdkInitialized;
    }

    @Override
    public int getDspId() {
        return dspId;
    }
}
