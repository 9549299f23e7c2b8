/*
 * Tracks whether the app is in the foreground by counting started activities in lifecycle
 * callbacks registered on the Application. When the count rises to 1 outside a configuration
 * change, it reports the time spent in the background to a one-shot listener and restarts the
 * scheduled requests and the heartbeat timer. When the count falls to 0 outside a configuration
 * change, it records the time and shuts the timer down. The callback bodies update the shared
 * fields while holding lock.
 */
package com.bririvan.sdk.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bririvan.sdk.cache.SdkRuntime;
import com.bririvan.sdk.device.Logger;

/**
 * 生命周期管理器( 单例 )
 */
public class AppLifecycleTracker {
    /**
     * 同步锁(可重入)
     */
    public final Object lock = new Object();
    /**
     * 应用启动计数( 从后台切到前台的开始 至 跳转其它应用被隐藏的结束 )
     */
    public int startedCount = 0;
    /**
     * 配置是否变化
     */
    public boolean isConfigChanging = false;
    /**
     * 是否已经注册 registerActivityLifecycleCallbacks
     */
    public boolean isRegistered = false;

    /**
     * 后台时间戳（用于计算时长）
     */
    public long backgroundTimestamp = 0;

    /**
     * 应用是否在后台
     */
    public boolean isInBackground = false;

    /**
     * 时长上报监听器
     */
    public DurationListener durationListener;


    /**
     * 单例持有者
     */
    public static class Holder {
        public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();

        public static AppLifecycleTracker get() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     */
    public static AppLifecycleTracker getInstance() {
        return AppLifecycleTracker.Holder.get();
    }

    /**
     * 应用生命周期监听( 全局注册一次 )
     *
     * @param application Application
     */
    public void registerLifecycleCallbacks(Application application) {
        try {
            // 已注册则返回
            if (isRegistered) {
                return;
            }
            // Set before the callbacks are registered, so later calls return early; it stays true
            // even if the registration below throws.
            isRegistered = true;
            // 注册全局生命周期监听
            Logger.info("======注册全局生命周期监听======");
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity activity) {
                    // Rotation example: the old activity stops with isChangingConfigurations true,
                    // so the count goes 1 to 0 without a background switch. The new activity then
                    // starts 0 to 1, but isConfigChanging is still true, so nothing restarts.
                    synchronized (lock) {
                        // activity状态开始中
                        if (++startedCount == 1 && !isConfigChanging) {
                            // 标记为前台
                            isInBackground = false;

                            // 时长判断：如果有监听器且后台时间有效
                            if (durationListener != null && backgroundTimestamp > 0) {
                                // For example, a background time of 10,000 ms and a start at
                                // 25,000 ms report a duration of 15,000 ms.
                                long duration = System.currentTimeMillis() - backgroundTimestamp;
                                durationListener.onDurationReported(duration);

                                // 重置监听器和时间戳（只计算一次）
                                durationListener = null;
                                // Both are cleared so the listener fires once; measuring another
                                // background period needs a new setDurationListener call.
                                backgroundTimestamp = 0;
                            }

                            // 转到前台，重启所有定时任务
                            SdkRuntime.getInfoProvider().restartScheduledRequests();
                            // Runs on every return to the foreground, whether or not a listener
                            // was set.
                            SdkRuntime.getHeartbeatManager().restartTimer();
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    synchronized (lock) {
                        // Records whether this stop is part of a configuration change; the next
                        // start reads the value.
                        isConfigChanging = activity.isChangingConfigurations();
                        if (--startedCount == 0 && !isConfigChanging) {
                            // 标记为后台
                            isInBackground = true;
                            // 转到后台，停止重要的定时任务
                            Logger.error("===应用切后台,停止所有定时任务===");

                            // 记录后台时间戳
                            backgroundTimestamp = System.currentTimeMillis();

                            // After the shutdown, the request timer comes back only through
                            // restartScheduledRequests, which needs configRequested to be true.
                            SdkRuntime.shutdownTimer();
                        }
                    }
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (lock) {
                        // When nothing is started at a destroy that is not a configuration change,
                        // the callbacks unregister. Clearing isRegistered lets a later ad load
                        // register them again.
                        if(startedCount <= 0 && !activity.isChangingConfigurations()) {
                            if (application != null) {
                                Logger.error("===应用销毁,注销生命周期监听===");
                                // Passing this removes the same anonymous callback instance that
                                // was registered.
                                application.unregisterActivityLifecycleCallbacks(this);
                                isRegistered = false;
                            }
                        }
                    }
                }


                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity activity) { /* Not needed */
                }

                @Override
                public void onActivityPaused(Activity activity) { /* Not needed */
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) { /* Not needed */
                }
            });
        } catch (Throwable e) {
            // Any throw during registration is logged, and isRegistered stays true.
            Logger.error("全局生命周期出现异常: " + e);
        }
    }

    /**
     * 获取是否已注册
     *
     * @return whether registered
     */
    public boolean isRegistered() {
        return isRegistered;
    }

    /**
     * 判断应用是否在后台
     *
     * @return true表示在后台，false表示在前台
     */
    public boolean isInBackground() {
        // False until the first background switch recorded after registration.
        return isInBackground;
    }

    /**
     * 时长上报回调接口
     */
    public interface DurationListener {
        /**
         * 时长上报回调
         *
         * @param durationMs 应用后台运行时长（毫秒）
         */
        void onDurationReported(long durationMs);
    }

    /**
     * 设置时长上报监听器
     *
     * @param listener 监听器
     */
    public void setDurationListener(DurationListener listener) {
        // Replaces any pending listener. It is invoked on the next foreground return only when a
        // background timestamp was recorded.
        this.durationListener = listener;
    }
}
