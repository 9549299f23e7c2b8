package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.AppInfo;

/**
 * The data of a splash's app card: the ad's app, when it has a name to show; else none.
 */
public final class AppCardDataFactory {
    public static AppInfo create(AdInfo adInfo) {
        return adInfo != null && adInfo.appInfo != null && adInfo.appInfo.appName != null ? adInfo.appInfo : null;
    }
}
