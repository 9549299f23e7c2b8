/*
 * Detects shakes from the accelerometer: start registers the listener with the SensorManager, each
 * reading's magnitude minus Earth's gravity is compared to a threshold, and a passing reading
 * calls the callback at most once per 60 ms. stop unregisters it.
 */
package com.selvavio.shake;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

    public final SensorManager sensorManager;
    public final ShakeCallback listener;
    /**
     * In m/s², the unit of the sensor values once gravity is taken off.
     */
    public float threshold = 1.0f;
    public long lastShakeTime = 0L;
    public boolean registered = false;

    public ShakeDetector(Context context, ShakeCallback listener) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.listener = listener;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

        long now = System.currentTimeMillis();
        // The window counts from the last trigger, not the last reading, since lastShakeTime
        // changes only when a shake fires; while it is 0 the first reading always passes.
        if ((now - lastShakeTime) <= 60L) return;

        // Example: readings 0, 0, 11 give 11 − 9.80665 ≈ 1.19, above the default threshold of 1.0,
        // so the callback fires; a device at rest gives about 0.
        double acceleration = Math.sqrt(
                event.values[0] * event.values[0] +
                        event.values[1] * event.values[1] +
                        event.values[2] * event.values[2]
        ) - SensorManager.GRAVITY_EARTH;

        if (acceleration > threshold) {
            lastShakeTime = now;
            if (listener != null) {
                listener.onTriggered();
            }
        }
    }

    public final void start() {
        if (registered) return;

        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Without an accelerometer it returns without setting registered, so a later start tries
        // again.
        if (accelerometer == null) return;

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

        registered = true;
        // Resetting the time lets the first shake after a restart fire at once.
        lastShakeTime = 0L;
    }

    public final void stop() {
        if (!registered) return;

        sensorManager.unregisterListener(this);

        registered = false;
        lastShakeTime = 0L;
    }
}
