/*
 * Holds shake parameters: an acceleration value and an angle set by the constructor, plus a time
 * interval. The fields are public, so callers can change them after construction.
 */
package com.bririvan.sdk.platform.bean;

/**
 * 富媒体摇一摇信息
 *
 */
public class ShakeInfo {
    /**
     *  加速度值
     */
    public float acceleratedSpeed;
    /**
     *  摇一摇时候的角度
     */
    public int angle;
    /**
     * 时间间隔
     */
    public int time;

    @Override
    public String toString() {
        return "ShakeInfo{" +
                "加速度值=" + acceleratedSpeed +
                ", 角度=" + angle +
                ", 时间间隔=" + time +
                '}';
    }

    public ShakeInfo(float acceleratedSpeed, int angle){
        this.acceleratedSpeed = acceleratedSpeed;
        this.angle = angle;
        // No constructor takes a time argument, so every instance starts with time equal to 3.
        this.time = 3;
    }

    public float getAcceleratedSpeed() {
        return acceleratedSpeed;
    }

    public int getAngle() {
        return angle;
    }

    public int getTime() {
        return time;
    }
}
