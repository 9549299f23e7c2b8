/*
 * Turns accelerometer events into shake notifications for a ShakeEventSink. onSensorChanged seeds
 * a baseline, accepts at most one sample per 50 ms and keeps the last eight jerk magnitudes.
 * isSustainedMotion checks those magnitudes before any enabled axis may fire. reset stamps the
 * trigger time with the current time, so samples in the next 1500 ms are ignored.
 */
package com.tapsdk.tapad;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayList;

/**
 * 以加速度计变化量检测"摇一摇"动作的检测器。
 * <p>
 * 对加速度计数据做低通滤波，按轴计算相邻采样的变化量，仅当同时满足以下条件时
 * 才通知监听器：
 * <ol>
 *   <li>该轴已启用，且变化量超过该轴的阈值。</li>
 *   <li>最近 {@link #windowSize} 个采样的变化幅度均超过最小阈值的 50%。</li>
 * </ol>
 * 多轴同时满足时按 Z、Y、X 的顺序只通知一次。触发后，冷却时间内（默认 1500 毫秒）不再处理采样。
 */
public final class ShakeDetector implements SensorEventListener, MotionSensorControl {

    private static final float LPF_ALPHA = 0.8f;
    private static final long SAMPLING_INTERVAL_MS = 50;

    public boolean firstSample = true;
    public float lastX, lastY, lastZ;
    public float filteredX, filteredY, filteredZ;
    public long lastTriggerTime;
    public long lastSampleTime;
    public int accuracy = 2;

    public float thresholdX = 30f;
    public float thresholdY = 30f;
    public float thresholdZ = 30f;
    /**
     * All axes start disabled, so nothing fires until at least one enable flag is set.
     */
    public boolean enableX = false;
    public boolean enableY = false;
    public boolean enableZ = false;
    public int cooldownMillis = 1500;
    /**
     * Fixed at 3 by the constructor.
     */
    public final int windowSize;
    public ShakeEventListener listener;

    public final ArrayList<Float> recentMagnitudes = new ArrayList<>();

    public ShakeDetector() {
        windowSize = 3;
    }

    /**
     * 重置检测器状态，以便接收下一个传感器采样。
     */
    @Override
    public final void reset() {
        this.firstSample = true;
        this.lastTriggerTime = System.currentTimeMillis();
        this.recentMagnitudes.clear();
        this.cooldownMillis = 1500;
    }

    /**
     * 处理加速度计采样，满足条件时通知监听器。
     */
    @Override
    public final void onSensorChanged(SensorEvent event) {
        if (this.listener == null) {
            return;
        }

        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }

        long now = System.currentTimeMillis();

        // Also applies right after reset, which stamps lastTriggerTime with the current time.
        if (now - this.lastTriggerTime < this.cooldownMillis) {
            return;
        }

        float currX = event.values[0];
        float currY = event.values[1];
        float currZ = event.values[2];

        // 首次采样播种滤波器和基线。
        if (this.firstSample) {
            this.lastX = currX;
            this.lastY = currY;
            this.lastZ = currZ;
            this.filteredX = currX;
            this.filteredY = currY;
            this.filteredZ = currZ;
            this.lastSampleTime = now;
            this.firstSample = false;
            return;
        }

        // Samples arriving within 50 ms of the last accepted one are dropped without touching the
        // filter or the baseline.
        if (now - this.lastSampleTime < SAMPLING_INTERVAL_MS) {
            return;
        }
        this.lastSampleTime = now;

        // 低通滤波。
        // 公式：filteredT = (1 - alpha) * currT + alpha * filteredT-1
        this.filteredX = (1.0f - LPF_ALPHA) * currX + LPF_ALPHA * this.filteredX;
        this.filteredY = (1.0f - LPF_ALPHA) * currY + LPF_ALPHA * this.filteredY;
        this.filteredZ = (1.0f - LPF_ALPHA) * currZ + LPF_ALPHA * this.filteredZ;

        // 当前采样与上一采样各自减去滤波值后的差。
        float deltaX = currX - this.filteredX - (this.lastX - this.filteredX);
        // In each delta the filtered terms cancel, so it equals the raw change since the last
        // accepted sample; e.g. lastY 1.0 and currY 4.5 give 3.5.
        float deltaY = currY - this.filteredY - (this.lastY - this.filteredY);
        float deltaZ = currZ - this.filteredZ - (this.lastZ - this.filteredZ);

        // Three-axis change scaled by 10; e.g. deltas of 3, 0 and 4 give 50.
        float jerkMagnitude = (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) * 10;

        this.recentMagnitudes.add(jerkMagnitude);
        // History is capped at 8 entries with the oldest dropped first, although only the last
        // windowSize entries are checked.
        if (this.recentMagnitudes.size() > 8) {
            this.recentMagnitudes.remove(0);
        }

        this.lastX = currX;
        this.lastY = currY;
        this.lastZ = currZ;

        // 各轴变化量放大 10 倍后与阈值比较。
        float differentialAccX = Math.abs(deltaX) * 10;
        float differentialAccY = Math.abs(deltaY) * 10;
        float differentialAccZ = Math.abs(deltaZ) * 10;

        // An axis fires only if it is enabled, its scaled change beats its threshold and the
        // motion is sustained; e.g. a delta of 3.5 gives 35, above the default 30.
        boolean isSignificantX = this.enableX && (differentialAccX > this.thresholdX) && isSustainedMotion();
        boolean isSignificantY = this.enableY && (differentialAccY > this.thresholdY) && isSustainedMotion();
        boolean isSignificantZ = this.enableZ && (differentialAccZ > this.thresholdZ) && isSustainedMotion();

        // Axes are checked Z, then Y, then X, with codes 9, 8 and 7. A trigger stamps the time and
        // clears the history, so the next shake needs a fresh run of samples.
        if (isSignificantZ) {
            this.lastTriggerTime = now;
            this.recentMagnitudes.clear();
            if (this.listener != null) {
                ((ShakeEventSink) this.listener).onShake(9, differentialAccZ, thresholdZ);
            }
            return;
        }

        if (isSignificantY) {
            this.lastTriggerTime = now;
            this.recentMagnitudes.clear();
            if (this.listener != null) {
                ((ShakeEventSink) this.listener).onShake(8, differentialAccY, thresholdY);
            }
            return;
        }

        if (isSignificantX) {
            this.lastTriggerTime = now;
            this.recentMagnitudes.clear();
            if (this.listener != null) {
                ((ShakeEventSink) this.listener).onShake(7, differentialAccX, thresholdX);
            }
            return;
        }

    }

    /**
     * 持续性确认：最近 {@link #windowSize} 个采样的变化幅度
     * 均超过三轴最小阈值的 50% 时返回 true。
     */
    public final boolean isSustainedMotion() {
        // With windowSize 3, the first two accepted samples after a reset or trigger can never
        // fire.
        if (this.recentMagnitudes.size() < this.windowSize) {
            return false;
        }

        // Half the smallest of the three thresholds, disabled axes included; with the defaults
        // this is 15.
        float minEffectiveThreshold = Math.min(Math.min(thresholdX, thresholdY), thresholdZ) * 0.5f;
        int activeCount = 0;

        for (int i = this.recentMagnitudes.size() - this.windowSize; i < this.recentMagnitudes.size(); i++) {
            if (this.recentMagnitudes.get(i) > minEffectiveThreshold) {
                activeCount++;
            }
        }

        // Passes only when every sample in the window beats the limit.
        return activeCount >= this.windowSize;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public final void setListener(ShakeEventSink listener) {
        this.listener = listener;
    }

}
