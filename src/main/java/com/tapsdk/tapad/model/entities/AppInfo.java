package com.tapsdk.tapad.model.entities;

/**
 * The app an ad promotes.
 */
public final class AppInfo {
    public String appName;
    public String appDescription;
    public ImageInfo appIcon;
    public String packageName;
    public float tapScore;
}
