package com.welbetia.sdk.api.natives;

/**
 * The app facts an app-download ad must show: name, version, developer and the privacy,
 * permission and description pages.
 */
public class HXComplianceInfo {
    private final String appName;
    private final String versionName;
    private final String developer;
    private final String privacyUrl;
    private final String permissionUrl;
    private final String descriptionUrl;

    public HXComplianceInfo(String appName, String versionName, String developer, String privacyUrl,
                            String permissionUrl, String descriptionUrl) {
        this.appName = appName;
        this.versionName = versionName;
        this.developer = developer;
        this.privacyUrl = privacyUrl;
        this.permissionUrl = permissionUrl;
        this.descriptionUrl = descriptionUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getDescriptionUrl() {
        return descriptionUrl;
    }
}
