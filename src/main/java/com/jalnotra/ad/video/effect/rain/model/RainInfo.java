package com.jalnotra.ad.video.effect.rain.model;

import android.util.Size;

/** One falling drop of the rain effect: where it is, how far it falls per layout pass, and its size. */
public class RainInfo {
    private final int left;
    private int top;
    private final int speed;
    private final Size size;

    public RainInfo(int left, int top, int speed, Size size) {
        this.left = left;
        this.top = top;
        this.speed = speed;
        this.size = size;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getSpeed() {
        return speed;
    }

    public Size getSize() {
        return size;
    }
}
