/*
 * Detects shakes from gyroscope or accelerometer events and reports their start and end through
 * ShakeCallback. ShakeListener registers with SensorManager in start and smooths each event with
 * LowPassFilter. It turns the smoothed vector into a magnitude and compares it with a threshold
 * chosen by sensitivity level. A static counter shared by all listeners tracks registrations and
 * blocks new ones at 100. After reporting an end, the listener calls stop, which unregisters it
 * and drops its callback.
 */
package com.milavex.sdk;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 摇一摇检测
 */
public class ShakeDetector {

    /**
     * onShakeEnd receives the peak raw x, y and z readings multiplied by the listener's
     * sensitivity, under the keys x_max_acc, y_max_acc and z_max_acc.
     */
    public interface ShakeCallback {
        /**
         * 开始摇动
         */
        void onShakeStart();
        /**
         * 停止摇动
         *
         * @param maxCoordinates
         */
        void onShakeEnd(Map<String, Number> maxCoordinates);
    }

    /**
     * Each output moves 80% of the way toward the new reading: from state 0, a reading of 10 gives
     * 8, and a second 10 gives 9.6. The returned array is the filter's own state, so it changes on
     * the next call.
     */
    static class LowPassFilter {
        private float[] values = new float[3];

        float[] smooth(float[] newValues) {
            for (int i = 0; i < newValues.length; i++) {
                values[i] = values[i] + 0.8f * (newValues[i] - values[i]);
            }
            return values;
        }
    }

    /**
     * Incremented on each registration and decremented on each unregistration, across all listener
     * instances.
     */
    private static final AtomicInteger activeSensorCount = new AtomicInteger(0);

    public abstract static class ShakeSensorBase {
        /**
         * Indexed by sensitivity level. Levels outside 1 to 9 use index 4, which is 3.0.
         */
        static float[] thresholds = {1.0F, 0.6F, 0.8F, 1.5F, 3.0F, 5.0F, 7.0F,9.0F, 15.0F, 18.0F};

        /**
         * The default level 2 selects a threshold of 0.8.
         */
        protected int sensitivityLevel = 2;
        protected boolean isRegistered = false;
        protected float[] rotationMatrix = new float[9];
        protected float[] orientation = new float[3];
        /**
         * Decides whether 9.81 is subtracted from the magnitude, so it must match the sensor that
         * was actually registered.
         */
        int sensorType = Sensor.TYPE_ACCELEROMETER;

        public abstract void setLevel(int level);
        public abstract void start();
        public abstract void stop();

        protected boolean isSensorAvailable() {
            int currentCount = activeSensorCount.get();
            // Registration is refused once 100 or more listeners are counted.
            if (currentCount >= 100) {
                Logger.error("Cannot register sensor listener: too many active listeners (" + currentCount + ")");
                return false;
            }
            return true;
        }

        protected void acquireSensor() {
            activeSensorCount.incrementAndGet();
            Logger.debug("Sensor listeners count: " + activeSensorCount.get());
        }

        protected void releaseSensor() {
            activeSensorCount.decrementAndGet();
            Logger.debug("Sensor listeners count: " + activeSensorCount.get());
        }
    }

    public static class ShakeListener extends ShakeSensorBase implements SensorEventListener {

        private long lastShakeTime;
        private ShakeCallback callback;
        private final SensorManager sensorManager;
        private float maxAccX, maxAccY, maxAccZ;
        private long motionStartTime;
        private boolean isShaking;
        private int startCount;
        /**
         * Recomputed on every event before it is compared; static, so all ShakeListener instances
         * share it.
         */
        private static float threshold = 3.0F;
        /**
         * Multiplier for reported peaks: a raw peak of 2.5 is reported as 250.
         */
        private int sensitivity = 100;
        private Integer customLevel;
        /**
         * Minimum time from the first start to a reported end. It is static and shared; setLevel
         * sets 1500 for level 8 and 0 below 8, and level 9 or above keeps the current value.
         */
        private static int shakeWindowMs = 3000;
        private LowPassFilter filter = new LowPassFilter();

        public ShakeListener(Context context, ShakeCallback callback) {
            this.callback = callback;
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }

        @Override
        public void setLevel(int level) {
            sensitivityLevel = level;
            Logger.debug("-----Shake setLevel "+level);
            motionStartTime = 0;
            if (level == 8) {
                shakeWindowMs = 1500;
            }else if(level < 8){
                shakeWindowMs = 0;
            }
        }

        @Override
        public void start() {
            if (sensorManager != null && isSensorAvailable()) {
                boolean registered = false;
                // Unregistering first on a repeated start keeps the shared count from counting
                // this listener twice.
                if (isRegistered) {
                    sensorManager.unregisterListener(this);
                    releaseSensor();
                    isRegistered = false;
                }
                // The gyroscope is tried first; the accelerometer is used only if the gyroscope
                // listener could not be registered.
                Sensor gyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
                if (sensorManager.registerListener(this, gyro, SensorManager.SENSOR_DELAY_NORMAL)) {
                    registered = true;
                    sensorType = Sensor.TYPE_GYROSCOPE;
                    acquireSensor();
                    isRegistered = true;
                    Logger.debug("ShakeMotion sensor  registered TYPE_GYROSCOPE");
                }
                if (!registered) {
                    Sensor accel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
                    if (sensorManager.registerListener(this, accel, SensorManager.SENSOR_DELAY_NORMAL)) {
                        registered = true;
                        sensorType = Sensor.TYPE_ACCELEROMETER;
                        acquireSensor();
                        Logger.debug("ShakeMotion sensor registered TYPE_ACCELEROMETER "+sensorManager.getSensors());
                        isRegistered = true;
                    } else {
                        Logger.error(" ShakeMotion Failed to register ShakeMotion sensor listener");
                    }
                }
            }
        }

        @Override
        public void stop() {
            // Unlike pause, stop also clears the cooldown, the peaks and the callback, so later
            // events report nothing.
            if (sensorManager != null && isRegistered) {
                sensorManager.unregisterListener(this);
                releaseSensor();
                isRegistered = false;
                Logger.debug("ShakeMotion sensor listener destroyed");
            }
            lastShakeTime = 0;
            maxAccX = maxAccY = maxAccZ = 0;
            callback = null;
        }


        /**
         * Unregisters but keeps the callback and detection state, so start can resume with the
         * same callback.
         */
        public void pause() {
            if (sensorManager != null && isRegistered) {
                sensorManager.unregisterListener(this);
                releaseSensor();
                isRegistered = false;
                Logger.debug("ShakeMotion sensor listener paused");
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // An exception while processing is discarded, so it does not reach the sensor
            // framework.
            try {
                float[] linear = event.values;
                processSensorValues(linear);
            } catch (Exception ex) {
            }
        }

        private void processSensorValues(float[] values) {
            float[] smoothed = filter.smooth(values);
            float ax = smoothed[0], ay = smoothed[1], az = smoothed[2];
            // For the accelerometer, subtracting gravity makes a resting device read near 0; a
            // smoothed (0, 0, 12) gives 2.19. For the gyroscope, the value is the rotation rate
            // unchanged.
            float gravity = (float) Math.sqrt(ax * ax + ay * ay + az * az);
            if (sensorType == Sensor.TYPE_ACCELEROMETER) gravity -= 9.81f;
            gravity = Math.abs(gravity);


            SensorManager.getOrientation(rotationMatrix, orientation);
            float pitchDeg = (float) Math.toDegrees(orientation[1]);
            float rollDeg = (float) Math.toDegrees(orientation[2]);
            float tilt = Math.max(Math.abs(pitchDeg), Math.abs(rollDeg));
            // Levels 8 and 9 ignore any magnitude under 3.
            if (gravity < 3 &&
                    (sensitivityLevel == 8 || sensitivityLevel==9)) {
                return;
            }

            // Readings under 0.2 are ignored at every level.
            if (gravity < 0.2) {
                return;
            }

            long currentTime = System.currentTimeMillis();
            // lastShakeTime is set in the end branch below, so this enforces a 2000 ms gap; its
            // initial value of 0 lets the first shake through.
            boolean canShake = (currentTime - lastShakeTime) >= 2000;
            // Peak values are tracked on the raw sensor readings
            if (Math.abs(maxAccX) < Math.abs(values[0])) {
                maxAccX = values[0];
            }
            if (Math.abs(maxAccY) < Math.abs(values[1])) {
                maxAccY = values[1];
            }
            if (Math.abs(maxAccZ) < Math.abs(values[2])) {
                maxAccZ = values[2];
            }

            if (customLevel != null) {
                threshold = customLevel;
            } else {
                // Level 2 gives 0.8, and levels 0 or 10 fall back to 3.0.
                threshold = sensitivityLevel > 0 && sensitivityLevel < thresholds.length ? thresholds[sensitivityLevel] : thresholds[4];
            }
            if (gravity > threshold && !isShaking && canShake) {
                isShaking = true;
                // Only the first start of a sequence records motionStartTime; startCount blocks
                // later starts until an end is reported.
                if (startCount == 0) {
                    motionStartTime = currentTime;
                    startCount++;
                }
                Logger.debug("-----Shake onMotionStart ");
                if (callback != null) {
                    callback.onShakeStart();
                }
            } else if ((sensitivityLevel < 4  && gravity > threshold) ||
                    ( sensitivityLevel >= 4 && gravity <= threshold) && isShaking  && canShake) {
                // Each pass restarts the 2000 ms cooldown, even when no end is reported.
                lastShakeTime = currentTime;
                Map<String, Number> coords = new HashMap<>();
                coords.put("x_max_acc", maxAccX*sensitivity);
                coords.put("y_max_acc", maxAccY*sensitivity);
                coords.put("z_max_acc", maxAccZ*sensitivity);
                // Peaks are cleared on every pass, so a reported end carries only the values
                // gathered since the previous pass.
                maxAccX = maxAccY = maxAccZ = 0;
                // The comparison is strictly greater, so with a window of 0 any later millisecond
                // qualifies. Until then isShaking stays true and no end is reported.
                if (currentTime - motionStartTime > shakeWindowMs){
                    startCount = 0;
                    isShaking = false;
                    if (callback != null) {
                        Logger.debug("----ShakeMotion-Shake onMotionEnd ");
                        callback.onShakeEnd(coords);
                        // Stopping after the report releases the sensor and clears the callback,
                        // so this listener delivers no further events.
                        stop();
                    }
                }
            }
        }

        /**
         * Accuracy changes are ignored.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

}
