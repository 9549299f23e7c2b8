/*
 * Base for accelerometer shake detectors: it holds the SensorManager, the listener, the target
 * view and the armed flag, and registers or unregisters itself as the sensor listener. setup must
 * run before start. pause only unregisters, while stop also drops the SensorManager and resets the
 * shake state.
 */
package com.bririvan.sdk.deeplink;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.View;

import com.bririvan.sdk.device.Logger;

public abstract class ShakeSensor extends Handler implements SensorEventListener {
    public OnShakeListener listener;
    /**
     * When true, DoubleShakeDetector fires without checking targetView visibility; stop() clears
     * it.
     */
    public boolean shakeArmed;
    public String logTag = "";
    public SensorManager sensorManager;
    public View targetView;

    /**
     * 回调摇一摇监听
     */
    public interface OnShakeListener {
        void onShake(int x, int y, int z);
    }

    /**
     * Static, so a single value is shared by every detector, and stop() on any instance resets it
     * for all of them.
     */
    public static int shakeState; // 0=初始, 1=第一次摇动完成
    public static int minSensitivity = 1;
    public static int maxSensitivity = 100;

    /**
     * 持有注册上下文及回调
     */
    public void setup(Context context, OnShakeListener listener) {
        // Not inside a try block, so a null context throws straight to the caller.
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    public void start() {
        try {
            if (sensorManager != null) {
                Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                // Without an accelerometer nothing is registered, and no shake can ever fire.
                if (accelerometer != null) { // 注册加速度传感器监听
                    sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
                }
            }
        } catch (Throwable e) {
            Logger.error(logTag + "陀螺仪start()异常: " + e);
        }
    }

    public void pause() {
        try {
            if (sensorManager != null) {
                // Keeps sensorManager and the shake state, so a later start() continues detection
                // where it left off.
                sensorManager.unregisterListener(this);
            }
        } catch (Throwable e) {
            Logger.error(logTag + "陀螺仪pause()异常: " + e);
        }
    }

    public void stop() {
        try {
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            if (sensorManager != null) {
                // After this, start() does nothing until setup() runs again.
                sensorManager = null;
            }
            shakeArmed = false;
            shakeState = 0; //清理 摇动状态
        } catch (Throwable e) {
            Logger.error(logTag + "陀螺仪stop()异常: " + e);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
