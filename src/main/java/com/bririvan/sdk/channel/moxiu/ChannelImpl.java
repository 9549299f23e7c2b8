/*
 * Adapts the ZYAdSdk ad SDK to the BaseChannel contract. init stores the shared DMConfig, loads
 * platform config and runs initZySdk, which applies permission-driven compliance settings and
 * reports start and success events through LogReporter. Every loader except splash needs a
 * non-empty appId first; all of them need a resolved channel position id and an Activity context,
 * then re-run initZySdk with the application context and pass the Activity to an adapter from the
 * express package. The initialized flag is set synchronously once ZYAdSdk.init and the setters
 * after it return.
 */
package com.bririvan.sdk.channel.moxiu;

import android.app.Activity;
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
import com.bririvan.sdk.express.InterstitialAdapter;
import com.bririvan.sdk.express.NativeExpressAd2;
import com.bririvan.sdk.express.RewardVideoAdapter;
import com.bririvan.sdk.express.SplashAd2;
import com.bririvan.sdk.ad.AdReporter;
import com.bririvan.sdk.log.LogReporter;
import com.bririvan.sdk.log3.ChannelLog;
import com.bririvan.sdk.platform.utils.OpenUtils;
import com.zy.advsdk.ads.ZYAdSdk;
import com.zy.advsdk.ads.ZYSdkConfig;
import com.zy.advsdk.ads.compliance.ZYComplianceController;

import java.util.HashMap;
import java.util.Map;

/**
 * 魔秀广告平台
 */
public class ChannelImpl extends BaseChannel {

    /**
     * Shared by all instances; initZySdk returns early while it is null.
     */
    public static DMConfig dmConfig = null;
    /**
     * Set only in initZySdk after every SDK call there has returned; nothing in this class sets it
     * back to false.
     */
    public static volatile boolean initialized = false;
    /**
     * Computed once when the class loads and used both as getDspId's result and as the dsp id in
     * every LogReporter event.
     */
    public static final int dspId = UnionConfig.UnionDspId.UNION_MOXIU.getNumber();

    @Override
    public int getDspId() {
        return dspId;
    }

    /**
     * @return 是否魔秀sdk存在
     */
    @Override
    public boolean isSdkAvailable() {
        boolean result;
        // Class.forName also runs ZYAdSdk's static initializer, so a failure there is caught and
        // counts as unavailable as well.
        try {
            Class.forName("com.zy.advsdk.ads.ZYAdSdk");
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
            // Must come before initZySdk, which returns at once while the static dmConfig is null.
            this.dmConfig = dmConfig;
            loadPlatformConfig();
            initZySdk(context);
        } catch (Throwable e) {
            // Init failures are only logged; the caller sees a normal return either way and has to
            // check isInitialized.
            ChannelLog.error("初始化异常: " + e);
        }
    }

    /**
     * 请求开屏广告
     *
     * @param context        请求上下文
     * @param dmAdConfig     开屏广告加载参数
     * @param renderCallback 监听加载广告结果
     */
    @Override
    public void onLoadSplash(Context context, DMAdConfig dmAdConfig, AdReporter adReporter, RenderCallback renderCallback) {
        try {
            ChannelLog.info("开始处理开屏请求");
            final ChannelAdTracker adTracker = new ChannelAdTracker();
            adTracker.setTemplateId(60002);
            fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求开屏广告()->");
            if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                // All four loaders reject a non-Activity context because each adapter takes an
                // Activity, while SDK init itself receives the application context.
                if (context instanceof Activity) {
                    initZySdk(context.getApplicationContext());
                    // Splash skips the loadPlatformConfig call and appId check the other loaders
                    // make; initZySdk returns early on an empty appId, yet the request still goes
                    // to SplashAd2.
                    new SplashAd2().requestSplash((Activity) context, adReporter, adTracker, renderCallback);
                } else {
                    reportError(renderCallback, "上下文非Activity,请求取消");
                }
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
            if (!TextUtils.isEmpty(appId)) {
                final ChannelAdTracker adTracker = new ChannelAdTracker();
                adTracker.setTemplateId(20005);
                fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求信息流广告->");
                if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                    if (context instanceof Activity) {
                        initZySdk(context.getApplicationContext());
                        // isBatchRequest is forwarded only to the feed adapter, whereas the
                        // adReporter reaches every adapter in this class.
                        new NativeExpressAd2().loadAd((Activity) context, adReporter, adTracker, dmAdConfig, isBatchRequest, loadCallback);
                    } else {
                        notifyCacheError(loadCallback, "上下文非Activity,请求取消");
                    }
                } else {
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
                final ChannelAdTracker adTracker = new ChannelAdTracker();
                adTracker.setTemplateId(50001);
                fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求插屏广告->");
                if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                    if (context instanceof Activity) {
                        initZySdk(context.getApplicationContext());
                        // isWhiteListPlan is passed through unchanged; dmAdConfig is used here
                        // only for its code id.
                        new InterstitialAdapter().loadAd((Activity) context, adReporter, adTracker, isWhiteListPlan, loadCallback);
                    } else {
                        notifyCacheError(loadCallback, "上下文非Activity,请求取消");
                    }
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
                final ChannelAdTracker adTracker = new ChannelAdTracker();
                // Orientation is read from the passed context here: a vertical screen gives
                // template 10002, otherwise 70001.
                if (OpenUtils.isVertical(context)) {
                    adTracker.setTemplateId(10002);
                } else {
                    adTracker.setTemplateId(70001);
                }
                fillAdConfig(adTracker, dmAdConfig.getCodeId(), "请求激励视频广告->");
                if (!TextUtils.isEmpty(adTracker.getChannelAdPositionId())) {
                    if (context instanceof Activity) {
                        initZySdk(context.getApplicationContext());
                        new RewardVideoAdapter().loadAd((Activity) context, adReporter, adTracker, isFromAdPlan, renderCallback);
                    } else {
                        reportError(renderCallback, "上下文非Activity,请求取消");
                    }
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
     * 初始化ZYAdSdk
     */
    public void initZySdk(Context context) {
        try {
            // Both guards return before the start event is logged, so no 1003 event is reported
            // when appId is empty or dmConfig is null.
            if (TextUtils.isEmpty(appId)) return;
            if (dmConfig == null) return;
            LogReporter.getInstance().reportEvent(context, 1003, dspId, "魔秀->初始化开始");
            final PermissionConfig mPermissionConfig = dmConfig.getPermissionConfig();
            // The option map holds a single entry set to false and is applied before ZYAdSdk.init.
            Map<String, Object> map = new HashMap<>();
            map.put("hieib", false);
            ZYAdSdk.setConvOptInfo(map);
            //初始化
            ZYAdSdk.init(context, new ZYSdkConfig()
                    .setAppId(appId)
                    .setMultiProcess(false)
                    .setMultiProcessWebViewDataDirSuffix(true)
                    .complianceController(new ZYComplianceController() {
                        // Each compliance answer is read from the PermissionConfig captured when
                        // initZySdk ran, so a config set later through init reaches the SDK only
                        // on the next initZySdk call.
                        public boolean canUseLocation() {
                            return mPermissionConfig.isCanGetLocation();
                        }

                        public boolean canUseOaid() {
                            return mPermissionConfig.isCanGetOAID();
                        }

                        public String getDevOaid() {
                            return mPermissionConfig.getOAID();
                        }

                        public boolean canUseInstalledPackages() {
                            return mPermissionConfig.isCanGetAppList();
                        }

                        // Boot id use is refused whatever the PermissionConfig says.
                        public boolean canUseBootId() {
                            return false;
                        }
                    }));
            // The same OAID is handed to the SDK twice: through getDevOaid in the compliance
            // controller and directly here.
            ZYAdSdk.setOAID(context, mPermissionConfig.getOAID());
            //设置个性化推荐或者程序化广告开关
            ZYAdSdk.setPersonalizedState(!mPermissionConfig.isUsePersonalRecommend() ? 1 : 0);
            ZYAdSdk.setProgrammaticState(!mPermissionConfig.isUsePersonalRecommend() ? 1 : 0);
            // Reached only if every call above returned without throwing; the success event is
            // sent after the flag is set.
            initialized = true;
            ChannelLog.info("初始化完成");
            LogReporter.getInstance().reportEvent(context, 1002, dspId, "魔秀->初始化成功");
        } catch (Throwable e) {
            // No failure event is sent on this path, and initialized keeps whatever value it had,
            // so an earlier success still counts.
            ChannelLog.error("渠道初始化功能异常: " + e);
        }
    }

    /**
     * 渠道SDK是否初始化成功
     *
     * @return true:初始化成功, false:初始化失败
     */
    @Override
    public boolean isInitialized() {
        // Once one initZySdk call has succeeded this stays true, because no code in this class
        // clears it.
        return initialized;
    }

}
