/*
 * Turns linear-acceleration sensor events into a shake signal and hands the largest absolute x, y
 * and z readings to a callback. onSensorChanged updates the per-axis peaks and the vector
 * magnitude on every event, then picks a mode from requiredDirections. Above 1, it counts separate
 * excursions above accelerationThreshold and fires once enough are counted and more than
 * durationThreshold ms have passed since the first. Otherwise, it fires on any above-threshold
 * event that comes more than durationThreshold ms after the first one. notifyShake reports the
 * peaks and calls resetState, which stopListening also calls after unregistering from
 * sensorManager.
 */
package com.seldenix.ssp.ad.core.features;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.seldenix.ssp.ad.core.log.ErrorReporter;
import com.seldenix.ssp.ad.core.log.LogEntry;
import com.seldenix.ssp.ad.k.ResultCallback;
import com.seldenix.ssp.ad.utils.AdLog;

import java.util.HashMap;
import java.util.Map;

public final class ShakeListener implements SensorEventListener {
    // 标记当前是否已进入"摇一摇动作保持"状态
    private static boolean shakeActive = false;
    // 摇动结束标记，仅在重置时清零
    private boolean shakeEnded;
    // Context用于访问系统服务
    Context context;
    // 传感器管理器，用于注册/注销监听
    public SensorManager sensorManager;
    // 摇动开始时间戳（毫秒）
    private long shakeStartTime;
    // 未使用字段
    private double unusedLimit = 0;
    // X、Y、Z三轴加速度的峰值，初始为0
    float peakX;
    float peakY;
    float peakZ;

    // 以下计数仅在重置时清零
    private int tickElapsed;
    private int tickIndex;
    private int tickCount;

    // 摇一摇加速度阈值，默认15.0（单位：m/s²），可外部配置
    public double accelerationThreshold = 15.0;
    // 摇一摇持续时间阈值，默认2000ms
    public double durationThreshold = 2000;

    private boolean inPeak;           // 当前是否在加速度峰值区间内
    public int requiredDirections = 0; // 要求检测到几个方向的摇动（不大于1时为持续时长模式）
    private double maxAcceleration;   // 当前方向的最大加速度

    /**
     * Excursions counted in multi-direction mode; raised only when a reading first crosses the
     * threshold, and cleared when a shake fires or on reset.
     */
    private int directionCount = 0;

    /**
     * 构造 Builder（用于初始化参数）
     */
    public static Builder newBuilder(Context context) {
        // The Builder creates its ShakeListener and stores the context in it.
        return new Builder(context);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Readings from any other sensor type return here and leave every field untouched.
        if (event.sensor.getType() != Sensor.TYPE_LINEAR_ACCELERATION) return;
        // 原始数据
        final float x = event.values[0];
        final float y = event.values[1];
        final float z = event.values[2];

        // 峰值
        peakX = peakX > Math.abs(x) ? peakX : Math.abs(x);
        // Each peak holds the largest absolute value seen on its axis since the last reset, so
        // readings of -12 then 8 on x leave peakX at 12.
        peakY = peakY > Math.abs(y) ? peakY : Math.abs(y);
        peakZ = peakZ > Math.abs(z) ? peakZ : Math.abs(z);

        // 计算加速度的模（合加速度）
        double magnitude = Math.sqrt(x * x + y * y + z * z );

        // A requiredDirections of 0 or 1 selects the duration mode in the else branch; 2 or more
        // selects excursion counting.
        if (requiredDirections > 1){
            AdLog.debug("ADallianceLog", "ShakeListener accelerometer  accelerationMagnitude   ---> " + magnitude + "   acceleration   " + accelerationThreshold);
            // 检测峰值
            if (magnitude > accelerationThreshold) {
                // inPeak stays true until the magnitude falls back, so one long push above the
                // threshold counts as a single direction.
                if (!inPeak) {
                    inPeak = true;
                    maxAcceleration = magnitude;
                    directionCount++;
                    AdLog.debug("ADallianceLog", "ShakeListener accelerometer  direction count ---> " + directionCount + " maxLinearAcceleration " +maxAcceleration);
                    if (directionCount == 1) {
                        shakeStartTime = System.currentTimeMillis();
                        AdLog.debug("ADallianceLog", "ShakeListener 摇一摇  加速度 开始时间 shakeStartTimestamp   ---> " + shakeStartTime);
                    }
                }
            }

            // 检测峰值回落
            if (inPeak && magnitude < (maxAcceleration / 2)) {
                // maxAcceleration keeps the magnitude at entry and is not raised by later
                // readings, so an excursion entered at 18 m/s² ends on the first reading below 9.
                inPeak = false;
                AdLog.debug("ADallianceLog", "ShakeListener accelerometer new   accelerationMagnitude  ---> " + magnitude );
            }
            // 检查是否完成摇动
            if (directionCount >= requiredDirections) {
                // Reaching the count alone does not fire: with 3 directions and 2000 ms, a third
                // excursion 1500 ms after the first waits, and every later event rechecks the time
                // while further excursions keep raising the count.
                long totalDuration = System.currentTimeMillis() - shakeStartTime;
                AdLog.debug("ADallianceLog", "ShakeListener accelerometer  direction time:---> " + totalDuration + " max" +
                        " accelerometer:--->  " + magnitude);

                // 判断总时长
                if ( totalDuration > durationThreshold) {
                        // 归零
                        directionCount = 0;
                        maxAcceleration = 0;
                        inPeak = false;
                        shakeStartTime = 0;
                        notifyShake();
                }
            }
        } else {
            // shakeActive is static, so it is shared by every ShakeListener instance; the start
            // time is only taken while it is false.
            if (magnitude > accelerationThreshold && !shakeActive) {
                shakeActive = true;
                shakeStartTime = System.currentTimeMillis();
                AdLog.debug("ADallianceLog", "ShakeListener 摇一摇 加速度 开始时间 shakeStartTimestamp   ---> " + shakeStartTime);
            }

            // 加速度达标且已开始计时
            if (magnitude > accelerationThreshold && shakeActive) {
                // 保持超过指定时长
                if (System.currentTimeMillis() - shakeStartTime > durationThreshold) {
                    // notifyShake resets shakeActive, so the next above-threshold event restarts
                    // the timer rather than firing again at once.
                    notifyShake();
                }
            }
        }
    }

    /** 摇一摇成功，回调三轴峰值并重置状态 */
    private void notifyShake() {
        AdLog.debug("ShakeListener", ">>>> 摇一摇成功触发! 加速度  " +
                "\n( 时间: " + durationThreshold +
                " \n( 持续时间: " + (System.currentTimeMillis() - shakeStartTime) +
                " \n( 方向: " + requiredDirections +
                ")"
        );
        // 回调三轴峰值
        if (callback != null) {
            // With no callback the peaks are dropped, but the state is still reset below.
            Map<String, String> map = new HashMap<>();
            // Peaks are sent as whole hundredths in strings, e.g. a peak of 1.5 becomes "150".
            map.put("x", String.valueOf(Math.round(peakX * 100)));
            map.put("y", String.valueOf(Math.round(peakY * 100)));
            map.put("z", String.valueOf(Math.round(peakZ * 100)));
            callback.accept(map);
        }
        // 重置状态，准备下一次摇动检测
        resetState();
    }

    // 摇一摇触发时接收三轴峰值的回调
    ResultCallback<Map<String, String>> callback;

    /**
     * Unregisters this listener and nulls sensorManager so a repeat call skips unregistering; any
     * exception is reported with code "004" instead of being thrown.
     */
    public void stopListening() {
        try {
            if (sensorManager != null) {
                // 取消注册传感器监听器
                sensorManager.unregisterListener(this);
                sensorManager = null;
            }
            resetState();
        } catch (Exception e) {
            LogEntry logEntry = LogEntry.fromException(e, "004", "ShakeListener 003: ");
            ErrorReporter.getInstance().report(logEntry);
        }
    }

    /** 重置所有状态标志 */
    public void resetState() {
        // Clearing the static flag also affects any other instance in duration mode.
        shakeActive = false;
        shakeEnded = false;
        shakeStartTime = 0;
        // 清空峰值记录
        peakZ = 0f;
        peakY = 0f;
        peakX = 0f;
        // 清空计数
        tickElapsed = 0;
        tickIndex = 0;
        tickCount = 0;

        directionCount = 0;
        maxAcceleration =  0;
        inPeak = false;
    }

    /** 传感器精度变化时的回调 */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 精度变化时不处理 onAccuracyChanged
    }

    /** 构造器类 */
    public static final class Builder {
        ShakeListener listener;
        private Builder(Context context) {
            if (listener == null) listener = new ShakeListener();
            listener.context = context;
        }
    }
}
