/*
 * Holds the application context and an AdConfig2 store as shared static state, and fills the store
 * from the server. init sets both fields and, unless readCache is true, loads the on-disk config
 * cache and saves the start id on the worker pool. requestConfig builds a protobuf
 * ConfigurationRequest from SdkRuntime data (SDK version, boot uid, device, app info, timestamps)
 * and posts it. On an OK response it stores the Wx app id, merges the config into the store
 * through applyConfig, and writes the raw response bytes to the cache. Every failure is logged,
 * never thrown to the caller.
 */
package com.bririvan.sdk.cache;

import android.content.Context;

import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.common.proto.Configuration;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.device.ConfigCache;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.env.BuildType;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.prefs.SharedPrefs;

import java.util.List;
import java.util.Map;

/**
 * SDK配置的初始化、请求与应用
 */
public class ConfigManager {

    /**
     * application 上下文
     */
    public static volatile Context appContext;
    /**
     * 全局唯一的配置管理实例
     */
    public static AdConfig2 configStore;

    /**
     * 初始化配置管理器
     * readCache 为 false 时在工作线程中读取本地配置并保存启动Id
     */
    public static void init(final Context ctx, final String startId, final boolean readCache) {
        try {
            appContext = ctx;
            // Each call replaces the store with a fresh AdConfig2, so values applied earlier are
            // lost until applyConfig runs again.
            configStore = new AdConfig2();
            // 开启线程读取本地配置并保存启动Id
            if (!readCache) {
                // readCache true skips both the cache load and the start id write; requestConfig's
                // recovery path relies on this because it passes an empty start id.
                SdkRuntime.getWorkerExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the static appContext when the task runs, not ctx, so a later
                            // init call made before the task starts supplies the context used
                            // here.
                            ConfigCache.load(appContext);
                            // Shares a try with the cache load, so if the load throws, the start
                            // id is not saved.
                            SharedPrefs.setPlatformStartId(appContext, startId);
                        } catch (Throwable e) {
                            Logger.error("配置初始化读取云帆和列表出现异常: " + e);
                        }
                    }
                });
            }
        } catch (Throwable e) {
            Logger.error("云帆配置初始化异常: " + e);
        }
    }

    public static void requestConfig() {
        try {
            // requestConfig can run before init, so it falls back to the context held by the
            // global config and gives up only if that is null too.
            if (appContext == null) {
                Context temp = SdkRuntime.getGlobalConfig().getContext();
                Logger.error("云帆SDK发送配置请求,Context为空: " + (temp == null));
                if (temp == null) {
                    return;
                } else {
                    Logger.error("云帆SDK发送配置请求,Context重新获取,开始重新初始化");
                    // Passes readCache true so this re-init only resets the context and the store,
                    // without overwriting the saved start id with an empty string.
                    init(temp, "", true);
                }
            }
            // One timestamp feeds both the formatted string and the millisecond field, so the two
            // always agree.
            Long ts = System.currentTimeMillis();
            String timeStr = ViewUtils.formatTime(ts);
            // 构造请求数据
            Configuration.ConfigurationRequest.Builder cfgRequest = Configuration.ConfigurationRequest.newBuilder();
            // SDK信息
            cfgRequest.setSdkVersion(SdkRuntime.getGlobalConfig().getSdkVersion());
            cfgRequest.setIsDebug(SdkRuntime.getGlobalConfig().isDebug());
            cfgRequest.setBootUid(SdkRuntime.getBootUid(appContext));
            cfgRequest.setRequestId(ViewUtils.newRequestId());
            cfgRequest.setDevice(SdkRuntime.getDeviceInfo().getDeviceInfo2());
            cfgRequest.setApp(SdkRuntime.getAppInfo(appContext));
            cfgRequest.setRequestTime(timeStr);
            cfgRequest.setRequestTimeTs(ts);
            // The full request is logged only in pre-release mode.
            if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                Logger.debug("云帆SDK配置请求参数 : " + cfgRequest);
            }
            Configuration.ConfigurationRequest cfg = cfgRequest.build();
            // 请求地址
            String url = "https://api.adsdk.example/sdkconfig";
            // In DEBUG mode the request goes to a different endpoint over plain HTTP.
            if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.DEBUG.getCode()) {
                url = "http://10.0.0.203:8181/sdkconfig";
            }
            // 发出请求
            SdkRuntime.getHttpClient().post(url, cfg.toByteArray(), new HttpCallback() {
                /**
                 * 请求成功的回调
                 */
                @Override
                public void onSuccess(final byte[] data) {
                    try {
                        // The whole body is parsed as a ConfigurationResponse, and the same raw
                        // bytes are saved later, so the cache holds the full response rather than
                        // just the config.
                        Configuration.ConfigurationResponse resp = Configuration.ConfigurationResponse.parseFrom(data);
                        if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                            Logger.info("云帆SDK配置请求完成 : " + resp.toString());
                        }

                        // 解析返回数据并且应用
                        Status.StatusCode code = resp.getCode();
                        // Only an OK code is applied; any other code leaves the store and the
                        // cache as they were.
                        if (code == Status.StatusCode.OK) {
                            final Config.Configuration config = resp.getConfiguration();

                            // Runs before applyConfig and the cache save. applyConfig catches its
                            // own errors, so the save still happens even if applying fails.
                            SharedPrefs.setThirdWxAppId(getAppContext(), config.getWxAppid());
                            // 应用到配置中
                            applyConfig(config);
                            // 保存配置数据
                            ConfigCache.save(ConfigCache.getCachePath(getAppContext()), data, "云帆SDK");
                        } else {
                            Logger.error("云帆SDK配置请求失败,StatusCode = " + code);
                        }
                    } catch (Throwable e) {
                        // Any exception here, including a parse failure, is logged without its
                        // details, and nothing is applied or cached.
                        Logger.error("云帆SDK配置请求成功,数据解析异常");
                    }
                }

                /**
                 * 请求失败的回调
                 */
                @Override
                public void onFailure(final String msg) {
                    // Failure is only logged; this method does not retry.
                    Logger.error("云帆SDK配置请求失败 : " + msg);
                }
            });
        } catch (Throwable e) {
            Logger.error("云帆SDK配置请求异常 : " + e);
        }
    }

    /**
     * 应用最新的配置
     */
    public static synchronized void applyConfig(Config.Configuration config) {
        // Synchronized on the class, so a response callback and any other caller cannot interleave
        // their setter calls on the store.
        try {
            // If init has not run yet, the incoming config is dropped without a log.
            if (configStore != null) {
                // 媒体配置
                List<Config.MediaOption> mediaList = config.getMediaOptionList();
                // An empty field means keep the current value, so a response cannot clear earlier
                // data. For example, a response with no media options leaves the previous list in
                // place; the same rule holds for each block below.
                if (mediaList.size() > 0) {
                    configStore.setMediaOptions(mediaList);
                }

                // 安装列表
                List<String> installList = config.getInstallAppsList();
                if (installList.size() > 0) {
                    configStore.setInstallApps(installList);
                }

                // 按钮配置
                Map<Integer, String> btnConfig = config.getCloseButtonsMap();
                // The map is checked by size like the lists, so an empty close-button map keeps
                // the old one.
                if (btnConfig.size() > 0) {
                    configStore.setCloseButtons(btnConfig);
                }

                // 定向配置
                List<Config.TargetOptionV2> targetList = config.getAdConfigOptionV2List();
                if (targetList.size() > 0) {
                    configStore.setTargetOptions(targetList);
                }

                // App Store
                List<String> appStore = config.getMarketsList();
                if (appStore.size() > 0) {
                    configStore.setMarkets(appStore);
                }
            }
        } catch (Throwable e) {
            Logger.error("云帆配置复制异常: " + e);
        }
    }

    /**
     * get方法
     */
    public static Context getAppContext() {
        // Returns null until init has run.
        return appContext;
    }

    /**
     * Returns null before init, and the store is replaced by each init call.
     */
    public static AdConfig2 getConfigStore() {
        return configStore;
    }

}
