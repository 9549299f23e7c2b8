package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.tapsdk.tapad.internal.ui.views.shake.ShakeMotionView;
import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A splash's shake detection: the accelerometer's ShakeDetector (speed) and the gyroscope (rotation) report a
 * shake to the listener only while detecting and visible.
 */
public final class ShakeDetectorController {
    /** Angular speed (rad/s) above which a turn of the device counts as a shake. */
    static final float ROTATION_THRESHOLD = 5f;

    public final Activity activity;
    public final ShakeMotionView shakeView;
    public final AtomicBoolean detecting = new AtomicBoolean(false);
    public final AtomicBoolean visible = new AtomicBoolean(false);
    public ShakeEventSink listener;
    public ShakeTimer shakeTimer;
    final ShakeDetector speedDetector = new ShakeDetector();
    final SensorEventListener rotationDetector = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0], y = event.values[1], z = event.values[2];
            float speed = (float) Math.sqrt(x * x + y * y + z * z);
            if (speed > ROTATION_THRESHOLD) {
                onShake(10, speed, ROTATION_THRESHOLD);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public ShakeDetectorController(Activity activity, ShakeMotionView shakeView) {
        this.activity = activity;
        this.shakeView = shakeView;
        speedDetector.enableX = speedDetector.enableY = speedDetector.enableZ = true;
        speedDetector.setListener(this::onShake);
    }

    public boolean startSpeedDetection(AdInfo ad) {
        speedDetector.reset();
        return register(speedDetector, Sensor.TYPE_ACCELEROMETER);
    }

    public boolean startRotationDetection(AdInfo ad) {
        return register(rotationDetector, Sensor.TYPE_GYROSCOPE);
    }

    /** Stops listening to both sensors. */
    public void unregister() {
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            manager.unregisterListener(speedDetector);
            manager.unregisterListener(rotationDetector);
        }
    }

    private boolean register(SensorEventListener sensorListener, int type) {
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager != null ? manager.getDefaultSensor(type) : null;
        return sensor != null && manager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    void onShake(int axis, float value, float threshold) {
        if (detecting.get() && visible.get() && listener != null) {
            listener.onShake(axis, value, threshold);
        }
    }
}
