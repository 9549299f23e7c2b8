package com.tapsdk.tapad.model.entities;

/** One address of an ad's APK. */
public final class ApkUrlInfo {
    public String url;
}
