package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * An ad's action button text for its download state (downloading, paused, downloaded; else, a failed download too, the
 * ad's button name), and its install state for the in-app browser's banner.
 */
public final class AdConfig2 {
    public final Context context;
    public final DownloadPresenter presenter;
    public final AdInfo adInfo;

    public AdConfig2(Context context, DownloadPresenter presenter, AdInfo adInfo) {
        this.context = context;
        this.presenter = presenter;
        this.adInfo = adInfo;
    }

    public String getButtonText() {
        switch (presenter.getStatusCode()) {
            case 2:
                return presenter.getProgress() + "%";
            case 3:
                return "继续下载";
            case 4:
                return "立即安装";
            default:
                return adInfo.btnName != null ? adInfo.btnName : "下载";
        }
    }

    /** 0 when the ad's app is installed, else the presenter's download status code (1 idle ... 5 failed). */
    public int getConnectionType() {
        if (adInfo.appInfo != null && AppInstallChecker.isInstalled(context, adInfo.appInfo.packageName)) {
            return 0;
        }
        return presenter.getStatusCode();
    }

    /** Whether the ad names the app to open or install. */
    public boolean isReady() {
        return AdValidator.isValidFor(context, adInfo);
    }
}
