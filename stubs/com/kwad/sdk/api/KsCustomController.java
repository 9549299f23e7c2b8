// Stand-in for the Kuaishou ad SDK's privacy switches: the app overrides what it does not allow.
package com.kwad.sdk.api;

public class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public String getAndroidId() {
        return "";
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getOaid() {
        return "";
    }

    public boolean canUseStoragePermission() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }
}
