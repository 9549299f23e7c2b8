// Stand-in for the UBiX mediation's privacy switches: the app overrides what it does not allow.
package com.ubimax.api.init;

public class UMTPrivacyConfig {
    public boolean canPersonalRecommend() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean isCanUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return "";
    }

    public boolean isCanUseAndroidId() {
        return true;
    }

    public String getAndroidId() {
        return "";
    }
}
