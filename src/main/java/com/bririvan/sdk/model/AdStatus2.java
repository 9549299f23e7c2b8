/*
 * A mutable state holder with public fields and plain getters and setters. Nothing in it checks or
 * links values, so any consistency between fields is up to its callers. Numbers default to 0 and
 * flags to false.
 */
package com.bririvan.sdk.model;

import com.bririvan.sdk.common.proto.Config;

import java.util.ArrayList;
import java.util.List;

public class AdStatus2 {
    public boolean active = false;
    public boolean ready = false;
    public int startIndex = 0;
    public int endIndex = 0;
    public int retryCount = 0;
    public int maxCount = 0;
    public int interval = 0;
    public int duration = 0;
    public int width = 0;
    public int height = 0;
    public boolean paused = false;
    public int style = 0;

    /**
     * Starts as an empty list, but setPushConfigs stores whatever reference it is given, so after
     * a set this may be null or shared with the caller.
     */
    public List<Config.PushAdConfig> pushConfigs = new ArrayList<>();
    /**
     * Unlike pushConfigs, this starts as null, so getIntegerIds returns null until setIntegerIds
     * is called.
     */
    public List<Integer> integerIds;
    public boolean refreshed = false;


    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setPushConfigs(List<Config.PushAdConfig> pushConfigs) {
        this.pushConfigs = pushConfigs;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setIntegerIds(List<Integer> integerIds) {
        this.integerIds = integerIds;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isActive() {
        return active;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getDuration() {
        return duration;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object.
     */
    public List<Config.PushAdConfig> getPushConfigs() {
        return pushConfigs;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getStyle() {
        return style;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isReady() {
        return ready;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public List<Integer> getIntegerIds() {
        return integerIds;
    }
}
