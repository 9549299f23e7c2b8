/*
 * Periodically posts a protobuf HeartbeatRequest, built from SdkRuntime data, on SdkRuntime's
 * shared timer executor. startTimer schedules a loop whose first beat comes after
 * TimeConstants.networkTimeout and then repeats every shortTimeout; that loop sets firstBeatDone
 * after each beat. restartTimer acts only once firstBeatDone is true: it shuts down the shared
 * timer and schedules a new loop that starts after shortTimeout and does not touch the flag. The
 * response is parsed only for logging in pre-release mode.
 */
package com.bririvan.sdk.cache;

import android.content.Context;

import com.bririvan.sdk.common.proto.Heartbeat;
import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;
import com.bririvan.sdk.env.BuildType;
import com.bririvan.sdk.http.HttpCallback;
import com.bririvan.sdk.timing.TimeConstants;

import java.util.concurrent.TimeUnit;

public class HeartbeatManager {

    /**
     * application 上下文
     */
    public static volatile Context appContext;

    /**
     * 第一次心跳是否结束的标记,用于应用切回前台时重启心跳定时任务
     */
    public static volatile boolean firstBeatDone = false;

    public HeartbeatManager() {
    }

    public static HeartbeatManager getInstance() {
        // Holder's instance is created when Holder is first accessed, and the JVM's class
        // initialization makes that creation happen once.
        return HeartbeatManager.Holder.get();
    }

    public static class Holder {
        public static final HeartbeatManager instance = new HeartbeatManager();

        public static HeartbeatManager get() {
            return Holder.instance;
        }
    }

    public void startTimer() {
        // Each call adds another fixed-rate loop to the shared single-thread timer; nothing here
        // cancels a loop scheduled earlier.
        try {
            // 定时任务线程启动
            final Runnable doTask = new Runnable() {
                @Override
                public void run() {
                    sendHeartbeat();
                    // sendHeartbeat catches all errors, so the flag is set even when the beat was
                    // not sent, for example when there is no context.
                    firstBeatDone = true;
                }
            };
            // 定时任务执行,首次延迟后以定时器间隔的时间重复执行
            SdkRuntime.getTimerExecutor().scheduleAtFixedRate(doTask, TimeConstants.networkTimeout, TimeConstants.shortTimeout, TimeUnit.MILLISECONDS);
        } catch (Throwable e) {
            Logger.error("心跳服务器启动异常 : " + e);
        }
    }

    public void restartTimer() {
        try {
            // Before the first beat has finished, this does nothing, and the original loop keeps
            // waiting for its first run.
            if (firstBeatDone) {
                // Shutting down the shared executor also drops every other task scheduled on it;
                // getTimerExecutor then creates a new pool for the loop below.
                SdkRuntime.shutdownTimer();
                // 定时执行的任务
                Logger.info("===应用切到前台,重启云帆心跳定时任务===");
                // The new loop waits only shortTimeout before its first beat, not the longer
                // initial delay used by startTimer.
                SdkRuntime.getTimerExecutor().scheduleAtFixedRate(new Runnable() {
                    @Override
                    public void run() {
                        sendHeartbeat();
                    }
                }, TimeConstants.shortTimeout, TimeConstants.shortTimeout, TimeUnit.MILLISECONDS);
            }
        } catch (Throwable e) {
            Logger.error("心跳定时任务重启异常 : " + e);
        }
    }

    /**
     * 心跳上报功能,每隔一段时间上报数据到服务器
     */
    public final void sendHeartbeat() {
        try {
            if (appContext == null) {
                // The fallback context is kept in the static field, so later beats skip this
                // lookup.
                appContext = SdkRuntime.getGlobalConfig().getContext();
                Logger.error("发送心跳失败,Context为空: " + (appContext == null));
            }
            if (appContext == null) {
                Logger.error("发送心跳失败,Context为空");
                return;
            }

            // One timestamp feeds both the formatted time and the millisecond field.
            Long ts = System.currentTimeMillis();
            String timeStr = ViewUtils.formatTime(ts);
            String requestId = ViewUtils.newRequestId();

            Heartbeat.HeartbeatRequest.Builder heatbeat = Heartbeat.HeartbeatRequest.newBuilder();
            heatbeat.setSdkVersion(SdkRuntime.getGlobalConfig().getSdkVersion());
            heatbeat.setIsDebug(SdkRuntime.getGlobalConfig().isDebug());
            heatbeat.setBootUid(SdkRuntime.getBootUid(appContext));
            heatbeat.setRequestId(requestId);
            heatbeat.setDevice(SdkRuntime.getDeviceInfo().getDeviceInfo2());
            heatbeat.setApp(SdkRuntime.getAppInfo(appContext));
            heatbeat.setRequestTime(timeStr);
            heatbeat.setRequestTimeTs(ts);

            if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                Logger.debug("心跳请求数据 : " + heatbeat);
            }

            Heartbeat.HeartbeatRequest beat = heatbeat.build();
            // The endpoint is the same in every mode, unlike the config request.
            SdkRuntime.getHttpClient().post("https://api.adsdk.example/heartbeat", beat.toByteArray(), new HttpCallback() {
                @Override
                public void onSuccess(byte[] data) {
                    try {
                        // Outside pre-release mode, the response body is ignored.
                        if (SdkRuntime.getGlobalConfig().getModeCode() == BuildType.PRE_RELEASE.getCode()) {
                            Logger.debug("心跳上报完成 : " + Heartbeat.HeartbeatResponse.parseFrom(data));
                        }
                    } catch (Throwable e) {
                        Logger.error("心跳数据解析异常 : " + e);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    Logger.error("心跳请求失败, msg : " + msg);
                }
            });
        } catch (Throwable e) {
            Logger.error("心跳上报异常 : " + e);
        }
    }

    public void setAppContext(Context appContext) {
        // The field is static, so setting it through any instance changes it for all of them.
        this.appContext = appContext;
    }
}
