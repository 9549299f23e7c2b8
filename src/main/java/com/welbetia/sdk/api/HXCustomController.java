package com.welbetia.sdk.api;

import android.content.pm.PackageInfo;

import java.util.List;

/**
 * The host's privacy switches; the host overrides what it allows.
 */
public class HXCustomController {
    public boolean isCanUseOaid() {
        return false;
    }

    public String getDevOaid() {
        return null;
    }

    public boolean isCanUseAppList() {
        return false;
    }

    public List<PackageInfo> getInstallPackageInfoList() {
        return null;
    }
}
