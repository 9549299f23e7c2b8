package com.selvavio.core.bean;

/**
 * The SDK's version name and code, handed to the core SDK at init.
 */
public class SDKInfo {
    public final String versionName;
    public final int versionCode;

    public SDKInfo(String versionName, int versionCode) {
        this.versionName = versionName;
        this.versionCode = versionCode;
    }
}
