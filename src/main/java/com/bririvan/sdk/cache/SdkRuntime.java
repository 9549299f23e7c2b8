/*
 * Static hub for shared runtime state: cached app info and boot uid, a bounded worker pool, and a
 * single-thread timer that is created on demand. It also has accessors that forward to other
 * singletons such as HttpClient, ConfigProvider and the ConfigManager store. getTimerExecutor
 * builds a new timer whenever the field is null or shut down; shutdownTimer stops it and nulls the
 * field, so the next get starts fresh. App info and boot uid are fetched on first demand and can
 * be replaced through the setters.
 */
package com.bririvan.sdk.cache;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.bririvan.sdk.config.AdConfig2;
import com.bririvan.sdk.config.ConfigProvider;
import com.bririvan.sdk.common.proto.MyApp;
import com.bririvan.sdk.config2.UnionConfigManager;
import com.bririvan.sdk.device.DeviceInfo2;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ThreadUtils2;
import com.bririvan.sdk.http.HttpClient;
import com.bririvan.sdk.prefs.SharedPrefs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SdkRuntime {
    // App的基础信息
    public static volatile MyApp.App appInfo;

    // sdk 全局唯一主键ID
    public static volatile String bootUid = "";

    // 定时任务线程池，用于心跳和聚合配置的定时请求
    public static volatile ScheduledThreadPoolExecutor timerExecutor;

    // 全局唯一工作线程池，用于各种异步工作处理
    public static final ThreadPoolExecutor workerExecutor = new ThreadPoolExecutor(
            10,                            // 核心线程数10
            25,                            // 最大25
            60L, TimeUnit.SECONDS,         // 空闲线程60s回收
            new LinkedBlockingQueue<>(80), // 队列容量80
            r -> {                         // 线程命名工厂
                // Every worker thread gets the same name and is a daemon, so idle workers do not
                // keep the process alive.
                Thread t = new Thread(r, "DM-sdk-worker");
                t.setDaemon(true);
                return t;
            },
            (r, executor) -> {             // 拒绝策略：动态创建临时线程
                // Runs only when all 25 threads are busy and the 80-slot queue is full. For
                // example, with 105 tasks in flight (25 running, 80 queued), the 106th task gets
                // its own unpooled thread instead of failing.
                Logger.error("全局线程池已满,启动溢出线程执行");
                new Thread(r, "DM-sdk-worker-overflow").start();
            }
    );

    static {
        // With this setting, even the 10 core threads exit after 60 seconds idle, so an idle SDK
        // holds no worker threads.
        workerExecutor.allowCoreThreadTimeOut(true); // 允许核心线程空闲回收
    }

    /**
     * 获取或创建定时任务线程池
     */
    public static ScheduledThreadPoolExecutor getTimerExecutor() {
        // Double-checked locking: the volatile field lets the unlocked fast path see a fully built
        // executor, and the second check inside the lock stops two callers from each creating one.
        if (timerExecutor == null || timerExecutor.isShutdown()) {
            synchronized (SdkRuntime.class) {
                if (timerExecutor == null || timerExecutor.isShutdown()) {
                    // A single thread means every timer task runs one after another, so a slow
                    // heartbeat delays the next scheduled run.
                    timerExecutor = new ScheduledThreadPoolExecutor(1, r -> {
                        Thread t = new Thread(r, "DM-config-timer");
                        t.setDaemon(true);
                        return t;
                    });
                    // Cancelled tasks are removed from the queue right away instead of waiting out
                    // their delay.
                    timerExecutor.setRemoveOnCancelPolicy(true); // 自动清理已取消的任务
                }
            }
        }
        return timerExecutor;
    }

    /**
     * 释放心跳和聚合配置的定时线程池
     */
    public static void shutdownTimer() {
        // Uses the same lock as getTimerExecutor, so creating and shutting down the timer cannot
        // interleave.
        synchronized (SdkRuntime.class) {
            try {
                if (timerExecutor != null && !timerExecutor.isShutdown()) {
                    // shutdownNow interrupts the running task and discards queued and periodic
                    // ones.
                    timerExecutor.shutdownNow();
                }
            } catch (Throwable e) {
                Logger.error("心跳和聚合配置请求的定时任务停止异常 : " + e);
            } finally {
                // The field is cleared in finally, even if shutdown threw, so the next
                // getTimerExecutor always builds a new pool.
                timerExecutor = null;
            }
        }
    }

    /**
     * 获取全局唯一启动Id
     */
    public static String getBootUid(Context ctx) {
        try {
            // isEmpty covers both null and "", so a missing id is read from prefs. If prefs also
            // return nothing, the next call reads them again.
            if (TextUtils.isEmpty(bootUid)) {
                bootUid = SharedPrefs.getPlatformStartId(ctx);
            }
        } catch (Throwable e) {
            Logger.error("获取全局唯一启动Id异常: " + e);
        } finally {
            // Returning from finally hands back the current value even when reading prefs threw.
            return bootUid;
        }
    }

    /**
     * 获取一个 http 请求器
     */
    public static HttpClient getHttpClient() {
        return HttpClient.getInstance();
    }

    /**
     * 获取全局配置管理器
     */
    public static ConfigProvider getGlobalConfig() {
        return ConfigProvider.getInstance();
    }

    /**
     * 获取全局配置信息
     */
    public static AdConfig2 getAppConfigStore() {
        return ConfigManager.getConfigStore();
    }

    /**
     * 获取其他sdk的信息提供器
     */
    public static UnionConfigManager getInfoProvider() {
        return UnionConfigManager.getInstance();
    }

    /**
     * 获取设备信息
     */
    public static DeviceInfo2 getDeviceInfo() {
        return DeviceInfo2.getInstance();
    }

    /**
     * 获取心跳管理器
     */
    public static HeartbeatManager getHeartbeatManager() {
        return HeartbeatManager.getInstance();
    }

    /**
     * 获取App信息
     */
    public static synchronized MyApp.App getAppInfo(Context ctx) {
        // Only the first caller builds the info, using its context; later contexts are ignored
        // until setAppInfo replaces the value.
        if (appInfo == null) {
            appInfo = buildAppInfo(ctx);
        }
        return appInfo;
    }

    /**
     * App信息初始化
     */
    public static MyApp.App buildAppInfo(Context ctx) {
        MyApp.App.Builder app = MyApp.App.newBuilder();
        try {
            // The fields are set in order, so if a later step throws, the earlier fields are kept
            // and a partly filled App is still returned.
            app.setPackageName(ctx.getPackageName());
            app.setAppName(ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString());
            app.setAppVersion(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName);
            app.setAppStoreVersion(DeviceInfo2.appStoreVersion);
        } catch (Throwable e) {
            Logger.error("初始化app信息异常: " + e);
        }
        return app.build();
    }

    /**
     * 获取全局唯一主线程的handler
     */
    public static Handler getHandler() {
        return ThreadUtils2.getMainHandler();
    }

    /**
     * 设置App信息
     */
    public static void setAppInfo(MyApp.App info) {
        // The field is volatile, so the new info is visible to the next getAppInfo caller.
        appInfo = info;
    }

    /**
     * 设置全局唯一启动Id
     */
    public static void setBootUid(String uid) {
        // Setting an empty string makes the next getBootUid read the id from prefs again.
        bootUid = uid;
    }

    /**
     * 获取全局唯一工作线程池
     */
    public static ExecutorService getWorkerExecutor() {
        return workerExecutor;
    }
}
