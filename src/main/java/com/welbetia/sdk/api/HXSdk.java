/*
 * Holds one process-wide SDK instance, created lazily, that checks and stores the configuration
 * and the application context, then starts bootstrap, download and crash-handling components in a
 * fixed order. init and destroy share the volatile flags isInit and isInitializing, the stored
 * config and context, and a list of init listeners. init returns early when either flag is set,
 * and destroy does nothing unless one is. Init failures reach every registered listener through
 * onFail. destroy tears components down step by step, then clears the shared state and bootstrap
 * flag.
 */
package com.welbetia.sdk.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welbetia.sdk.util.ExceptionLogger;
import com.welbetia.sdk.util.MessageBuilder;
import com.welbetia.sdk.api.listener.HXOnInitListener;
import com.welbetia.sdk.common.compat.HostCompat;
import com.welbetia.sdk.common.network.VolleyHolder;
import com.welbetia.sdk.core.ad.AdErrorInfo;
import com.welbetia.sdk.device.DeviceInfoCache;
import com.welbetia.sdk.phone.PhoneStatusManager;
import com.welbetia.sdk.download.DownloadManager;
import com.welbetia.sdk.crash.CrashHandler;
import com.welbetia.sdk.bootstrap.SdkBootstrap;
import com.welbetia.sdk.log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HXSdk {
    private final String TAG = "HXSdk";

    // 单例
    private static volatile HXSdk sdk;
    private HXSdk() {
        onInitListeners = new CopyOnWriteArrayList<>();
    }
    /**
     * Double-checked locking: the volatile field lets other threads see the instance only once it
     * is fully built, and the lock stops two threads creating it at once.
     */
    public static HXSdk getInstance() {
        if (sdk == null) {
            synchronized (HXSdk.class) {
                if (sdk == null) {
                    sdk = new HXSdk();
                }
            }
        }
        return sdk;
    }

    // 初始化标志
    private volatile boolean isInit = false;
    /**
     * On the success path, init leaves this flag set and never sets isInit itself; the public
     * setters below are the only other writers shown.
     */
    private volatile boolean isInitializing = false;

    // 全局 Context
    private volatile Context context;

    // 全局配置对象
    private volatile HXConfig config = null;

    /**
     * 获取当前SDK配置（可能为null，确保在init后调用）
     */
    public HXConfig getConfig() {
        return config;
    }

    // 回调列表：支持多个监听器，CopyOnWriteArrayList 天生线程安全
    private final List<HXOnInitListener> onInitListeners;
    /**
     * Returns the live list rather than a copy, so callers that change it change who init failures
     * are reported to.
     */
    public List<HXOnInitListener> getOnInitListeners() {
        return onInitListeners;
    }

    /**
     * Posts work to the main thread's looper.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Always -1, 0 or 1, because every writer goes through mapConfigExceptionMode; default 1.
     */
    private volatile int exceptionMode = 1;

    public int getExceptionMode() {
        return exceptionMode;
    }

    /**
     * Takes effect at once only after init has stored a context; before that, init overwrites the
     * value with config.exceptionMode anyway.
     */
    public synchronized HXSdk setExceptionMode(int mode) {
        exceptionMode = mapConfigExceptionMode(mode);
        if (context != null) {
            applyExceptionHandlerMode(context, exceptionMode);
        }
        return this;
    }

    /**
     * 检查SDK是否已初始化
     */
    public boolean isInit() {
        return isInit;
    }

    /**
     * 检查SDK是否正在初始化中
     */
    public boolean isInitializing() {
        return isInitializing;
    }

    public void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    public void setInitializing(boolean isInitializing) {
        this.isInitializing = isInitializing;
    }

    /**
     * 设置初始化成功回调（支持多个监听器）
     */
    public HXSdk setOnInitListener(HXOnInitListener onInit) {
        // Null is ignored, but duplicates are kept, so a listener added twice gets each failure
        // callback twice.
        if (onInit != null) {
            onInitListeners.add(onInit);
        }
        return this;
    }

    /**
     * Returns an empty string rather than null before init or after destroy.
     */
    public String getAppId(){
        HXConfig current = config;
        if(current!=null){
           return current.appId;
        }
        return "";
    }
    /**
     * 初始化 SDK
     * 返回 SDK 实例以支持链式调用
     *
     * @param ctx    上下文
     * @param config SDK 配置
     * @return SDK 实例
     */
    public synchronized HXSdk init(Context ctx, HXConfig config) {
        // 防重复初始化
        if (isInit) {
            Logger.warn(TAG, "已经初始化"+" appId:"+ (config != null ? config.appId : ""));
            return this;
        }
        if(isInitializing){
            Logger.warn(TAG, "正在初始化"+" appId:"+ (config != null ? config.appId : ""));
            return this;
        }
        // Set before validation, and each validation failure below resets it so a later init call
        // can retry.
        isInitializing = true;

        try {
            // 基础校验
            if (ctx == null) {
                error("context不能为空");
                isInitializing = false;
                return this;
            }
            if (config == null) {
                error("config不能为空");
                isInitializing = false;
                return this;
            }
            if (TextUtils.isEmpty(config.appId)) {
                error("appId不能为空");
                isInitializing = false;
                return this;
            }
            // Stored only after all checks pass, so a rejected config never replaces the current
            // one.
            this.config = config;
            logCustomController(config.customController);
            // Overrides any mode given earlier through setExceptionMode.
            exceptionMode = mapConfigExceptionMode(config.exceptionMode);

            // 转换为应用层Context
            this.context = ctx;
            // Keeps an Application as is; any other context is swapped for its application context
            // so a short-lived context such as an Activity is not held for the process lifetime.
            if (!(ctx instanceof Application)) {
                this.context = ctx.getApplicationContext();
            }

            // 根据配置启用/禁用 v4 兼容模式，并通知 HostCompat
            CompatEnv.init(config.compatMode);
            HostCompat.setV4Mode(CompatEnv.isV4());
            // Creates the bootstrap singleton only once, even if init runs again after destroy.
            if (SdkBootstrap.instance == null) {
                synchronized (SdkBootstrap.class) {
                    if (SdkBootstrap.instance == null) {
                        SdkBootstrap.instance = new SdkBootstrap();
                    }
                }
            }
            // Receives the caller's original context, not the application context stored above.
            SdkBootstrap.instance.init(ctx);
            // 初始化下载管理器
            DownloadManager.getInstance().init(ctx);
            // Runs last, after bootstrap and the download manager have started.
            applyExceptionHandlerMode(this.context, exceptionMode);


        } catch (Exception e) {
            // Clears both flags so init can be retried, then reports the exception message under
            // ERROR_INIT_FAIL; each callback is wrapped so one throwing listener does not stop the
            // rest.
            Logger.error(TAG, "初始化失败: " + e.getMessage(),e);
            isInitializing = false;
            isInit = false;
            // 通知所有监听器初始化失败
            for (HXOnInitListener listener : onInitListeners) {
                try {
                    listener.onFail(AdErrorInfo.ERROR_INIT_FAIL.getCode(), "初始化失败: " + e.getMessage());
                } catch (Exception callbackError) {
                    Logger.debug(TAG, "onFail callback error: " + callbackError.getMessage());
                }
            }
        }

        return this;
    }


    /**
     * Exceptions from a listener are logged and swallowed so every listener is still called.
     */
    private void error(int code,String message) {
        // 通知所有监听器初始化失败
        for (HXOnInitListener listener : onInitListeners) {
            try {
                listener.onFail(code,message);
            } catch (Exception e) {
                ExceptionLogger.log(e, MessageBuilder.create("onFail callback error: "), TAG);
            }
        }
        Logger.error(TAG, "SDK init error: code=" + code + ", msg=" + message);
    }

    private void error(String message) {
        error(AdErrorInfo.ERROR_INIT_FAIL.getCode(),message);
    }
    /**
     * Catches Throwable because these calls run the controller's own implementation, and a failure
     * while logging must not stop init.
     */
    private void logCustomController(HXCustomController customController) {
        if (customController == null) {
            Logger.warn(TAG, "HXCustomController:null");
            return;
        }
        try {
            List<PackageInfo> packageInfoList = customController.getInstallPackageInfoList();
            Logger.warn(TAG, "HXCustomController isCanUseOaid:" + customController.isCanUseOaid()
                    + ", getDevOaid:" + customController.getDevOaid()
                    + ", isCanUseAppList:" + customController.isCanUseAppList()
                    + ", getInstallPackageInfoList:" + packageInfoListToString(packageInfoList));
        } catch (Throwable throwable) {
            Logger.debug(TAG, "HXCustomController log failed:" + throwable.getMessage());
        }
    }

    /**
     * Example: a list holding a package "a.b" and a null entry gives "size=2,
     * packages=[a.b,null]".
     */
    private String packageInfoListToString(List<PackageInfo> packageInfoList) {
        if (packageInfoList == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("size=").append(packageInfoList.size()).append(", packages=[");
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            if (i > 0) {
                builder.append(',');
            }
            builder.append(packageInfo == null ? "null" : packageInfo.packageName);
        }
        builder.append(']');
        return builder.toString();
    }

    public static boolean isTestServer() {
        return false;
    }

    public static String getSDKVersion() {
        return "1.6.17";
    }
    public static String getSDKName(){
        return "welbetia";
    }


    public boolean isCanShake() {
        return true;
    }

    public Context getContext(){
        return context;
    }

    public boolean isLimitPersonalAds() {
        HXConfig current = getConfig();
        return current != null && current.limitPersonalAds;
    }

    private void removeAppInstallListener() {
    }

    /**
     * 销毁SDK，释放所有已分配的资源
     * 此方法应在不再需要SDK时调用
     */
    public void destroy() {
        // With neither flag set there is nothing to tear down.
        if (!isInit && !isInitializing) {
            Logger.debug(TAG, "SDK not initialized, nothing to destroy");
            return;
        }

        // Each step catches its own exceptions, so one failing step does not skip the ones after
        // it.
        try {
            Logger.warn(TAG, "Destroying SDK...");

            // 1. 停止PhoneStatusManager
            destroyPhoneStatusManager();


            // 2. 销毁Volley RequestQueue
            destroyVolley();

            // 3. 销毁DownloadManager
            destroyDownloadManager();

            // 4. 移除应用安装监听
            removeAppInstallListener();

            // 5. 恢复原始的UncaughtExceptionHandler
            restoreUncaughtExceptionHandler();

            // 6. 重置DeviceInfoCache
            resetDeviceInfoCache();
            // Clears the bootstrap flag so a later init can bootstrap again.
            SdkBootstrap.initFlag.set(false);

            // 7. 清理资源
            context = null;
            config = null;
            // Listeners must be registered again before the next init.
            onInitListeners.clear();

            isInit = false;
            isInitializing = false;

            Logger.warn(TAG, "SDK destroyed successfully");
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Error destroying SDK: "), TAG);
        }
    }

    /**
     * 销毁PhoneStatusManager
     */
    private void destroyPhoneStatusManager() {
        try {
            // Skipped when no context is stored, since the manager is looked up by context.
            if (context != null) {
                PhoneStatusManager manager = PhoneStatusManager.getInstance(context);
                if (manager != null && manager.running) {
                    // 使用公开API停止监听
                    manager.stop();
                    Logger.info(TAG, "PhoneStatusManager destroyed");
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Failed to destroy PhoneStatusManager: "), TAG);
        }
    }

    // -1 与 1 原样保留，其余取值映射为 0
    private static int mapConfigExceptionMode(int mode) {
        // Example: 1 stays 1, -1 stays -1, and 2 or 0 both become 0.
        if (mode == -1) {
            return -1;
        }
        if (mode == 1) {
            return 1;
        }
        return 0;
    }

    private static void applyExceptionHandlerMode(Context ctx, int mode) {
        Context appContext = ctx;
        int resolvedMode = CrashHandler.resolveMode(mode);
        // A resolved mode of -1 restores the earlier handler and installs nothing.
        if (resolvedMode == -1) {
            CrashHandler.restore();
            return;
        }
        // Install and apply run under CrashHandler.LOCK so no other holder of that lock runs
        // between them.
        synchronized (CrashHandler.LOCK) {
            CrashHandler.installHandler(appContext, resolvedMode);
            CrashHandler.applyHandler(appContext, resolvedMode);
        }
    }

    /**
     * 恢复原始的UncaughtExceptionHandler
     */
    private void restoreUncaughtExceptionHandler() {
        try {
            CrashHandler.restore();
            Logger.info(TAG, "UncaughtExceptionHandler restored");
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Failed to restore UncaughtExceptionHandler: "), TAG);
        }
    }

    /**
     * 销毁Volley RequestQueue，取消所有请求
     */
    private void destroyVolley() {
        try {
            VolleyHolder.cancelAll();
            Logger.info(TAG, "Volley RequestQueue cancelled");
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Failed to cancel Volley requests: "), TAG);
        }
    }

    /**
     * 销毁DownloadManager
     */
    private void destroyDownloadManager() {
        try {
            DownloadManager dm = DownloadManager.getInstance();
            if (dm != null) {
                // Shuts down first, then clears the manager's state.
                dm.shutdown();
                dm.clear();
                Logger.info(TAG, "DownloadManager shutdown safely");
            }
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Failed to shutdown DownloadManager: "), TAG);
        }
    }

    /**
     * 重置DeviceInfoCache
     */
    private void resetDeviceInfoCache() {
        try {
            DeviceInfoCache.getInstance().reset();
            Logger.info(TAG, "DeviceInfoCache reset");
        } catch (Exception e) {
            ExceptionLogger.log(e, MessageBuilder.create("Failed to reset DeviceInfoCache: "), TAG);
        }
    }
}
