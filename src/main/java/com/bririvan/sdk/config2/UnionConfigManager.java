/*
 * Holds the shared state for fetching the aggregated config: the app context, the DSP option list,
 * and a flag set once the scheduled task has run. init stores the context and, on a first init
 * with more than one channel, loads a cached config. scheduleConfigRequests then runs a fixed-rate
 * timer task that calls requestConfig when several channels are registered, and calls
 * ConfigManager.requestConfig on every tick. requestConfig posts a protobuf request; on an OK
 * response it applies timeouts, stores the DSP options and writes the raw response bytes to cache.
 * restartScheduledRequests shuts the timer down and reschedules, but only after the first
 * scheduled run.
 */
package com.bririvan.sdk.config2;

import android.content.Context;

import com.bririvan.sdk.cache.ConfigManager;
import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.common.proto.UnionConfig;
import com.bririvan.sdk.common.proto.UnionConfiguration;
import com.bririvan.sdk.config.TimeoutConfig;
import com.bririvan.sdk.core.AdLoader;
import com.bririvan.sdk.device.ConfigCache;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.env.BuildType;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.timing.TimeConstants;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 聚合SDK配置管理器
 */
public class UnionConfigManager {
    // 全局的应用上下文
    public static volatile Context appContext;
    // dsp相关字段
    public static volatile List<UnionConfig.UnionDspOption> dspOptions;
    // 定时任务是否已执行过
    public static volatile boolean configRequested = false;

    /**
     * 单例持有者
     */
    public static class InstanceHolder {
        /**
         * The holder class is initialized on the first getInstance call, so this instance is
         * created lazily and only once. The constructor is public, so other instances can exist,
         * but getInstance returns only this one.
         */
        public static final UnionConfigManager INSTANCE = new UnionConfigManager();

        public static UnionConfigManager get() {
            return INSTANCE;
        }
    }

    /**
     * 构造函数
     */
    public UnionConfigManager() {
    }

    /**
     * 获取实例
     */
    public static UnionConfigManager getInstance() {
        return InstanceHolder.get();
    }

    /**
     * 配置SDK管理器获取主应用上下文
     */
    public static Context getAppContext() {
        // Null until init runs; requestConfig handles that case by falling back to the global
        // config's context.
        return appContext;
    }


    /**
     * 初始化
     */
    public void init(Context context, boolean isReInit) {
        try {
            // Stored before the cache load, so the cache load and later requests use the same
            // context.
            UnionConfigManager.appContext = context;
            // A reinit from requestConfig skips the cache. With zero or one registered channel
            // nothing is loaded either, because hasMultipleChannels needs a size above 1.
            if (!isReInit && AdLoader.hasMultipleChannels()) {
                // 尝试从缓存中加载UnionConfig配置( 仅聚合SDK使用 )
                ConfigCache.loadCachedConfig(UnionConfigManager.appContext);
            }
        } catch (Throwable e) {
            Logger.error("配置初始化出现异常: " + e);
        }
    }

    /**
     * 启动定时请求任务
     */
    public void scheduleConfigRequests() {
        // The first run comes after TimeoutConfig.retryInterval ms, then one every
        // TimeConstants.sessionTimeout ms. Both values are read once at this call, so later
        // changes to them do not alter this schedule.
        try {
            // 定时任务
            SdkRuntime.getTimerExecutor().scheduleAtFixedRate(
                    () -> {
                        // The aggregated config is requested only for multi-channel setups, while
                        // ConfigManager.requestConfig runs on every tick.
                        if (AdLoader.hasMultipleChannels()) {
                            requestConfig();
                        }
                        // configRequested becomes true once both calls have returned, and
                        // restartScheduledRequests uses it as its gate.
                        ConfigManager.requestConfig();
                        // 标识已请求
                        configRequested = true;
                    },
                    TimeoutConfig.retryInterval,
                    TimeConstants.sessionTimeout,
                    TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            Logger.error("启动聚合SDK配置定时请求任务异常 : " + e);
        }
    }

    /**
     * 应用从后台切到前台时重新启动定时请求任务
     */
    public void restartScheduledRequests() {
        try {
            // 仅在已经启动过请求后，才重新开启定时任务
            if (configRequested) {
                // The running timer is shut down before the new schedule is made. The new task
                // does not touch configRequested, which stays true from the first run.
                SdkRuntime.shutdownTimer();
                Logger.info("===应用切到前台,重启聚合SDK配置定时任务===");
                // Uses the same initial delay and period as scheduleConfigRequests.
                SdkRuntime.getTimerExecutor().scheduleAtFixedRate(
                        () -> {
                            if (AdLoader.hasMultipleChannels()) {
                                requestConfig();
                            }
                            ConfigManager.requestConfig();
                        },
                        TimeoutConfig.retryInterval,
                        TimeConstants.sessionTimeout,
                        TimeUnit.MILLISECONDS);
            }
        } catch (Throwable e) {
            Logger.error("聚合SDK配置任务重启异常 : " + e);
        }
    }

    /**
     * 聚合SDK配置请求
     */
    public final void requestConfig() {
        try {
            // Context为空,获取全局的Context重新初始化
            if (appContext == null) {
                // Fallback context used when appContext was never set or was cleared; without one
                // the request is skipped.
                Context context = SdkRuntime.getGlobalConfig().getContext();
                Logger.error("聚合SDK发送配置请求,Context为空: " + (context == null));
                if (context == null) {
                    return;
                }
                Logger.error("聚合SDK发送配置请求,Context重新获取,开始重新初始化");
                // isReInit true makes init store appContext without loading the cache, so the
                // request below has a context.
                init(context, true);
            }
            // 1、reqTime毫秒
            Long reqTime = System.currentTimeMillis();
            // 2、reqTime格式化
            String requestTime = ViewUtils.formatTime(reqTime);
            // 3、SDK请求参数
            UnionConfiguration.UnionConfigurationRequest.Builder reqBuilder = UnionConfiguration.UnionConfigurationRequest.newBuilder();
            // 3-SDK版本
            SdkRuntime.getGlobalConfig().getSdkVersion();
            reqBuilder.setSdkVersion("3.8.2");
            // 是否为测试模式
            reqBuilder.setIsDebug(SdkRuntime.getGlobalConfig().isDebug());
            // 3-会话ID
            reqBuilder.setBootUid(SdkRuntime.getBootUid(appContext));
            // 3-请求ID
            reqBuilder.setRequestId(ViewUtils.newRequestId());
            // 3-请求时间
            reqBuilder.setRequestTime(requestTime);
            // 3-请求时间戳
            reqBuilder.setRequestTimeTs(reqTime);
            // 3-设备信息
            reqBuilder.setDevice(SdkRuntime.getDeviceInfo().getDeviceInfo2());
            // 3-app数据
            reqBuilder.setApp(SdkRuntime.getAppInfo(appContext));
            // 打印请求参数
            if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                // Request contents are logged only in PRE_RELEASE mode; the response is logged
                // under the same condition below.
                Logger.debug("聚合SDK配置请求参数 : " + reqBuilder);
            }
            // 4、发送请求
            UnionConfiguration.UnionConfigurationRequest request = reqBuilder.build();
            // The DEBUG mode code sends to the local-network address; every other mode code sends
            // to the HTTPS endpoint.
            String url = SdkRuntime.getGlobalConfig().getModeCode() == BuildType.DEBUG.getCode()
                    ? "http://10.0.0.203:8181/unionconfig"
                    : "https://api.adservice.example/unionconfig";
            // The body is the serialized protobuf request; all outcome handling happens in the
            // callback.
            SdkRuntime.getHttpClient().post(url, request.toByteArray(),
                    new HttpCallback() {
                        @Override
                        public void onSuccess(byte[] respBody) {
                            try {
                                // A body that cannot be parsed throws here and is only logged by
                                // the catch below, leaving the current config unchanged.
                                UnionConfiguration.UnionConfigurationResponse response =
                                        UnionConfiguration.UnionConfigurationResponse.parseFrom(respBody);
                                // 打印响应体
                                if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                                    Logger.info("聚合SDK配置请求完成 : " + response.toString());
                                }
                                // 处理响应码
                                Status.StatusCode statusCode = response.getCode();
                                // Any non-OK status code leaves the timeouts, DSP options and
                                // cache as they were.
                                if (Status.StatusCode.OK.equals(statusCode)) {
                                    // 请求正常才处理数据
                                    UnionConfig.UnionConfiguration unionConfig = response.getUnionConfiguration();
                                    if (unionConfig != null) {
                                        // 保存配置
                                        applyConfiguration(unionConfig);
                                        // DSP相关字段
                                        saveDspOptions(unionConfig.getUnionDspOptionList());
                                        // 获取上下文
                                        Context context = getAppContext();
                                        // 写入缓存( 仅聚合SDK缓存 )
                                        if (context != null) {
                                            // The raw response bytes are cached, not the parsed
                                            // config. A null context only skips the cache, because
                                            // the config and DSP options were already applied.
                                            ConfigCache.saveCache(ConfigCache.getCachePath(context), respBody, "聚合SDK");
                                        }
                                    } else {
                                        Logger.error("聚合SDK请求到的配置(UnionConfiguration)为空");
                                    }
                                } else {
                                    // 请求失败(非OK)
                                    Logger.error("聚合SDK配置请求失败,StatusCode = " + statusCode);
                                }
                            } catch (Throwable e) {
                                Logger.error("聚合SDK配置请求成功,数据解析异常");
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            // 请求错误(其它)
                            Logger.error("聚合SDK配置请求失败 : " + error);
                        }
                    });
        } catch (Throwable e) {
            Logger.error("聚合SDK配置请求异常 : " + e);
        }
    }

    /**
     * 应用配置
     */
    public void applyConfiguration(UnionConfig.UnionConfiguration config) {
        // 缓存时间
        int cacheValidity = config.getCacheValidity();
        // Zero or negative values keep the previous setting; for example, cacheValidity 0 leaves
        // cacheExpireTime as it was.
        if (cacheValidity > 0) {
            TimeoutConfig.cacheExpireTime = cacheValidity;
        }

        // 分广告类型设置超时
        int splashTimeout = config.getSplashReqTimeout();      // 开屏广告请求超时
        int feedTimeout = config.getFeedReqTimeout();          // 信息流广告请求超时
        int bannerTimeout = config.getBannerReqTimeout();      // Banner广告请求超时
        int interactionTimeout = config.getInteractionReqTimeout(); // 插屏(交互)广告请求超时
        int rewardVideoTimeout = config.getRewardVideoReqTimeout(); // 激励视频广告请求超时

        // 应用开屏超时
        if (splashTimeout > 0) {
            // The per-format timeouts map onto TimeoutConfig as follows: splash to connectTimeout,
            // feed to readTimeout, banner to writeTimeout, interaction to adLoadTimeout, and
            // reward video to adShowTimeout. Each is written only when it is positive.
            TimeoutConfig.connectTimeout = splashTimeout;
        }
        // 应用信息流超时
        if (feedTimeout > 0) {
            TimeoutConfig.readTimeout = feedTimeout;
        }
        // 应用Banner超时
        if (bannerTimeout > 0) {
            TimeoutConfig.writeTimeout = bannerTimeout;
        }
        // 应用插屏超时
        if (interactionTimeout > 0) {
            TimeoutConfig.adLoadTimeout = interactionTimeout;
        }
        // 应用激励视频超时
        if (rewardVideoTimeout > 0) {
            TimeoutConfig.adShowTimeout = rewardVideoTimeout;
        }
    }

    /**
     * Reads the static field shared with setDspOptions and saveDspOptions; it is null until a
     * successful response or a setter call.
     */
    public List<UnionConfig.UnionDspOption> getDspOptions() {
        return dspOptions;
    }

    public void setDspOptions(List<UnionConfig.UnionDspOption> options) {
        dspOptions = options;
    }

    /**
     * Takes a raw List, so any list is stored in the static field without an element type check.
     * It returns the same reference it was given.
     */
    public static List saveDspOptions(List unionDspOptionList){

        dspOptions = unionDspOptionList;

        return unionDspOptionList;


    }

}
