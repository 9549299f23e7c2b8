package com.tapsdk.tapad.model.entities;

import java.util.List;

/**
 * The app an ad promotes.
 */
public final class AppInfo {
    public String appName;
    public String appDescription;
    public ImageInfo appIcon;
    public String packageName;
    public float tapScore;
    public long fileSize;
    public List<ApkUrlInfo> apkUrls;
    public String downloadUrl;
    public String apkSize;
    public String appVersion;
    public String developerName;
    public String permissionUrl;
    public String privacyUrl;
    public String functionDescUrl;
}
