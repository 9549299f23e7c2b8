package com.welbetia.sdk.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The ad's shake/tilt interaction area. Its accelerometer listens only while the page is started,
 * focused and the ad visible, for the sensor interaction types (1, 2, 10, 20); a shake counts as a
 * click on the panel.
 */
public class HXMagicInteractPanel extends FrameLayout implements SensorEventListener {
    public boolean focused;
    public boolean started;
    public boolean adVisible = true;
    public int interactionType = -1;
    private boolean listening;
    private boolean shaking;

    public HXMagicInteractPanel(Context context) {
        super(context);
    }

    public HXMagicInteractPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInteractionType(int type) {
        interactionType = type;
        updateSensorState();
    }

    public void setAdInteractionVisible(boolean visible) {
        adVisible = visible;
        updateSensorState();
    }

    public void resumeSensor() {
        focused = true;
        updateSensorState();
    }

    public void updateSensorState() {
        int t = interactionType;
        boolean want = started && focused && adVisible && (t == 1 || t == 2 || t == 10 || t == 20);
        SensorManager manager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (manager == null || want == listening) return;
        if (want) {
            Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            listening = sensor != null && manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        } else {
            manager.unregisterListener(this);
            listening = false;
        }
    }

    public void release() {
        started = false;
        focused = false;
        updateSensorState();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        if (force > 15) {
            if (!shaking) {
                shaking = true;
                performClick();
            }
        } else {
            shaking = false;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
