// Stand-in for the Moxiu ad SDK's privacy switches: the app overrides what it does not allow.
package com.zy.advsdk.ads.compliance;

public class ZYComplianceController {
    public boolean canUseLocation() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getDevOaid() {
        return "";
    }

    public boolean canUseInstalledPackages() {
        return true;
    }

    public boolean canUseBootId() {
        return true;
    }
}
