/*
 * Turns accelerometer readings into shake callbacks. Each event's magnitude, in units of g, is
 * checked against an upper and a lower threshold derived from a sensitivity of 1–100. A hit calls
 * onShake with the raw axis values times 100, unless the listener was built with a target view
 * that is not visible, in which case it is only logged. shakeState latches at the first hit, and a
 * task posted for 3 s later clears it. The first constructor requires the view to be visible; the
 * second skips that check.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;

import com.bririvan.sdk.device.Logger;
import com.bririvan.sdk.device.ViewUtils;

/**
 * 摇一摇感应器封装类,加速度达到灵敏度对应的阈值时回调摇动事件
 */
public class ShakeListener extends ShakeSensor {
    /**
     * Both constructors replace these defaults through setSensitivity.
     */
    public float upperThreshold = 5.00f;
    public float lowerThreshold = 0.10f; // 低于这个值视为失重,同样触发

    public ShakeListener(Context context, View targetView, int sensitivity, String logTag, OnShakeListener listener) {
        this.targetView = targetView;
        this.shakeArmed = false;  //为false时广告view可见才触发
        this.logTag = logTag + "摇一摇->";
        setup(context, listener);
        // Runs after logTag is set, because setSensitivity logs with it.
        setSensitivity(sensitivity);
    }

    public ShakeListener(Context context, int sensitivity, String logTag, OnShakeListener listener) {
        this.shakeArmed = true; //不检查广告view是否可见
        this.logTag = logTag + "摇一摇->";
        setup(context, listener);
        setSensitivity(sensitivity);
    }

    //触发后3秒内不再重复触发
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        try {
            if (null == this.listener) {
                Logger.error(logTag + "陀螺仪回调为空,不处理陀螺仪摇动事件");
                return;
            }

            //get the change of each axis separately
            float x1 = sensorEvent.values[0];
            float y1 = sensorEvent.values[1];
            float z1 = sensorEvent.values[2];

            //换算为重力加速度的倍数
            float xx = x1 / SensorManager.GRAVITY_EARTH;
            float yy = y1 / SensorManager.GRAVITY_EARTH;
            float zz = z1 / SensorManager.GRAVITY_EARTH;

            // A device at rest reads about 1: values (0, 0, 9.81) give 1.0, while a jolt of 40 on
            // x gives about 4.2. Free fall gives close to 0.
            float acceleration = (float) Math.sqrt(xx * xx + yy * yy + zz * zz);

            // Resting readings near 1 lie between the thresholds and never fire. While shakeState
            // is non-zero, every event is ignored.
            if (shakeState == 0 && (acceleration >= upperThreshold || acceleration <= lowerThreshold)) {
                shakeState++;

                if (!shakeArmed && !ViewUtils.isVisible(targetView, logTag)) {
                    Logger.error(logTag + "达到预设灵敏度,但广告view不可见,不触发功能 ");
                } else {
                    Logger.error(logTag + "达到预设灵敏度 : " + x1 + "/" + y1 + "/" + z1);

                    // Values are truncated toward zero, so 12.345 becomes 1234.
                    int x = (int) (x1 * 100), y = (int) (y1 * 100), z = (int) (z1 * 100);
                    if (null != listener) listener.onShake(x, y, z);
                }

                // The reset is scheduled even when the view was hidden, so a hidden hit still
                // blocks new triggers for 3 s.
                postDelayed(() -> shakeState = 0, 3000);  //3秒后解除占用
            }
        } catch (Throwable e) {
            Logger.error(logTag + "陀螺仪监听发生异常 : " + e);
        }
    }


    public final void setSensitivity(int sensitivity) {
        try {
            if (sensitivity < 1) sensitivity = 1;
            if (sensitivity > 100) sensitivity = 100;

            Logger.debug(logTag + "设置的陀螺仪灵敏度 = " + sensitivity);

            /**
             *  灵敏度1~100映射为阈值,灵敏度越高,上下阈值越接近1个重力加速度
             */
            upperThreshold = 1.05f + (100f - sensitivity) * 3.95f / 99f;
            lowerThreshold = 0.95f + (100f - sensitivity) * -0.84999996f / 99f;

            Logger.error(logTag + "设置的摇晃阈值 = " + upperThreshold + " , " + lowerThreshold);
        } catch (Throwable e) {
            Logger.error(logTag + "陀螺仪setSensitivity()异常: " + e);
        }
    }
}
