package com.fl.saas.adx.api.mixNative;

/** The app that an app-download native ad promotes: its name, publisher, version and the addresses of its pages. */
public class NativeAdAppInfo {
    private String appName;
    private String publisher;
    private String appVersion;
    private String functionUrl;
    private String appPermissionUrl;
    private String appPrivacyUrl;

    public NativeAdAppInfo(String appName, String publisher, String appVersion, String functionUrl,
                           String appPermissionUrl, String appPrivacyUrl) {
        this.appName = appName;
        this.publisher = publisher;
        this.appVersion = appVersion;
        this.functionUrl = functionUrl;
        this.appPermissionUrl = appPermissionUrl;
        this.appPrivacyUrl = appPrivacyUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getFunctionUrl() {
        return functionUrl;
    }

    public String getAppPermissionUrl() {
        return appPermissionUrl;
    }

    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }
}
