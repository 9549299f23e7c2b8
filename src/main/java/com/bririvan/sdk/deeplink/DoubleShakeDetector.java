/*
 * Detects a two-part accelerometer shake: a first reading past the sensitivity thresholds on
 * either axis, then, within two seconds, a reading with the opposite sign, after which the
 * listener gets the scaled axis values once. Sensor registration, the listener, the armed flag and
 * the static shakeState come from ShakeSensor. ShakeSensor's start() must run before any events
 * arrive, and its stop() resets the state so the shake can fire again. The thresholds are static,
 * so setSensitivity on one detector changes them for every instance.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.View;

import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;

public class DoubleShakeDetector extends ShakeSensor implements SensorEventListener {

    public long firstShakeTime = 0;                                 // 记录首次摇动时间
    public static float xThreshold = 8.5f;                          // 左右摇动最小加速度
    public static float yThreshold = 1.0f;                          // 上下摇动阈值
    public int shakeDirection = 0;                                  // 记录第一次方向 (-1=向负方向, 0=初始, 1=向正方向)
    public long lastEventTime = 0;

    /**
     * Starts disarmed, so a completed shake fires only when ViewUtils reports targetView visible;
     * the suffixed tag prefixes every later log line of this detector.
     */
    public DoubleShakeDetector(Context context, View adTargetView, int userSensitivity, String logTag, OnShakeListener listener) {
        this.targetView = adTargetView;                              // 拿到广告view
        this.shakeArmed = false;
        this.logTag = logTag + "双向摇动->";
        setup(context, listener);                                  // 持有注册上下文及 回调依赖
        setSensitivity(userSensitivity);                           // 设置灵敏度
    }

    /**
     * 设置灵敏度，1-100（值越大越灵敏）
     */
    public final void setSensitivity(int userSensitivity) {
        // Clamping first makes out-of-range input behave like the nearest end, so the ratio below
        // stays within 0..1.
        if (userSensitivity < 1) userSensitivity = 1;
        if (userSensitivity > 100) userSensitivity = 100;
        try {
            Logger.error(logTag + "设置的陀螺仪灵敏度 = " + userSensitivity);
            // The ratio falls linearly from 1 at sensitivity 1 to 0 at sensitivity 100, moving the
            // x threshold from 8.5 down to 1.0 and the y bound from 1.0 up to 8.5; sensitivity 50
            // gives ratio 50/99 ≈ 0.505, x ≈ 4.79, y ≈ 4.71.
            float ratio = (float) (100 - userSensitivity) / 99;
            xThreshold = 1.0f + ratio * (8.5f - 1.0f);
            yThreshold = 8.5f - ratio * (8.5f - 1.0f);
            Logger.error(logTag + "设置的摇晃阈值 = " + xThreshold + " , " + yThreshold);
        } catch (Throwable e) {
            Logger.error(logTag + "陀螺仪setSensitivity()异常: " + e);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            long currentTime = System.currentTimeMillis();
            // 限制事件频率，避免每次微小波动都触发
            if ((currentTime - lastEventTime) < 100) {
                return; // 少于100ms忽略
            }
            // Stamped before the threshold checks, so any event, even a weak one, restarts the 100
            // ms window.
            lastEventTime = currentTime;
            float vertical = event.values[0];   // 左右方向
            float horizontal = event.values[1]; // 前后方向
            // 判断是否超过阈值（同时检测正负方向）
            float verticalAbs = Math.abs(vertical);
            float horizontalAbs = Math.abs(horizontal);
            // Each axis counts only inside a band: |values[0]| between xThreshold and 8.5, and
            // |values[1]| between 1.0 and yThreshold; at sensitivity 100 both bands are 1.0 to
            // 8.5.
            boolean isVertical = verticalAbs >= xThreshold && verticalAbs <= 8.5f;                  // 左右
            boolean isHorizontal = horizontalAbs <= yThreshold && horizontalAbs >= 1.0f;            // 前后
            // State 2 means the shake already fired; every event is dropped here until stop() puts
            // shakeState back to 0.
            if (shakeState >= 2 || (!isVertical && !isHorizontal)) return;                          // 已触发/或未达到预定灵敏度,不做任何处理
            /*===  判断摇动方向(左右摇动优先) ===*/
            int currentDirection = 0;                                                               // -1: 负方向, 1: 正方向
            // When both axes qualify, the x axis decides unless the y magnitude is at least as
            // large: x=5, y=3 gives +1 from x, while x=3, y=-5 gives -1 from y.
            if (isVertical && (!isHorizontal || verticalAbs > horizontalAbs)) {                     // 左右
                currentDirection = (vertical > 0) ? 1 : -1;
            } else {                                                                                // 上下
                currentDirection = (horizontal > 0) ? 1 : -1;
            }
            if (shakeState == 0) {
                shakeState = 1;                      // 左右摇动,或者上下摇动
                shakeDirection = currentDirection;   // 记录第一次摇动方向
                firstShakeTime = currentTime;        // 记录第一次摇动时间
                Logger.error(logTag + "第一次摇动方向: " + currentDirection + " ,X阈值: " + verticalAbs + " ,Y阈值: " + horizontalAbs);
            } else if (shakeState == 1) {
                // 检查是否在时间窗口内(2秒), 超时,则重新开始
                if ((currentTime - firstShakeTime) > 2000) {
                    // A second reading more than 2000 ms after the first resets to state 0 and is
                    // itself discarded, so the next qualifying reading becomes a new first shake.
                    shakeState = 0;
                    shakeDirection = 0;
                    return;
                }
                // 第二次摇动需与第一次方向不同
                if (currentDirection == shakeDirection) {
                    // A reading with the same sign as the first is ignored and the two-second
                    // window keeps running from the first shake.
                    return;
                }
                // 方向确认，先判断广告view是否可见，达到预设灵敏度
                if ((shakeArmed || ViewUtils.isVisible(targetView, logTag))) {
                    Logger.error(logTag + "第二次摇动方向: " + currentDirection + " ,X阈值: " + verticalAbs + " ,Y阈值: " + horizontalAbs);
                    shakeState = 2;
                    shakeDirection = 0;
                    // 将加速度乘以 100 再转 int
                    int scaledHor = (int) (vertical * 100);
                    int scaledVer = (int) (horizontal * 100);
                    int scaledNea = (int) (event.values[2] * 100);
                    if (listener != null) {
                        listener.onShake(scaledHor, scaledVer, scaledNea);
                    }
                } else {
                    Logger.error(logTag + "达到预设灵敏度,但广告view不可见,不触发功能 ");
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag + "陀螺仪监听发生异常 : " + e);
        }
    }
}
