/*
 * Maps a 1-based action code from an ad interaction to one concrete step. That step is launching
 * the installed app, posting a download, pause or install event to the download presenter, or
 * delegating to InteractionHandler with the button interaction info. Each branch returns whether
 * the action was taken, and presenter-driven branches return false when no presenter was supplied.
 */
package com.tapsdk.tapad;

import android.app.Activity;

import com.tapsdk.tapad.model.entities.AdInfo;

public final class InteractionActionHandler {
    public final Activity activity;
    public final AdConfig2 adConfig;
    public final AdInfo adInfo;
    public final DownloadPresenter listener;

    public InteractionActionHandler(Activity activity, AdConfig2 adConfig2, DownloadPresenter downloadPresenter, AdInfo adInfo) {
        this.activity = activity;
        this.adConfig = adConfig2;
        this.listener = downloadPresenter;
        this.adInfo = adInfo;
    }

    public final boolean handleAction(int i) {
        // Codes are 1-based: zero is rejected by throwing, and the switch works on i - 1. Example:
        // code 6 lands in case 5.
        if (i == 0) {
            throw null;
        }
        switch (i - 1) {
            case 0:
                // Launching needs a ready config; the result reports whether the app launch itself
                // succeeded.
                if (this.adConfig.isReady()) {
                    AdInfo adInfo = this.adInfo;
                    return AppInstallChecker.launchApp(this.activity, adInfo.appInfo.packageName);
                }
                return false;
            case 1: {
                DownloadPresenter downloadPresenter = this.listener;
                if (downloadPresenter != null) {
                    downloadPresenter.handleEvent(new DownloadPresenter.InstallEvent(this.adInfo));
                    return true;
                }
                return false;
            }
            case 2: {
                DownloadPresenter downloadPresenter = this.listener;
                if (downloadPresenter != null) {
                    downloadPresenter.handleEvent(new DownloadPresenter.PauseEvent());
                    return true;
                }
                return false;
            }
            case 3: {
                DownloadPresenter downloadPresenter = this.listener;
                if (downloadPresenter != null) {
                    AdConfig2 config = this.adConfig;
                    // Installs (UninstallEvent) only when the config is ready and the APK is downloaded.
                    // Otherwise it starts the download, as code 5 does.
                    if (!config.isReady() || !AdHelper2.isApkDownloaded(config.context, config.adInfo)) {
                        downloadPresenter.handleEvent(new DownloadPresenter.DownloadStartEvent(this.adInfo));
                    } else {
                        downloadPresenter.handleEvent(new DownloadPresenter.UninstallEvent(this.adInfo));
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                DownloadPresenter downloadPresenter = this.listener;
                if (downloadPresenter != null) {
                    downloadPresenter.handleEvent(new DownloadPresenter.DownloadStartEvent(this.adInfo));
                    return true;
                }
                return false;
            }
            case 5:
                // Passes false so the button interaction info is used rather than the view
                // interaction info; this code always reports handled.
                InteractionHandler.handleInteraction(this.activity, false, this.adInfo, this.listener);
                return true;
            case 6:
                return true;
            default:
                // Any other code, negative or 8 and above, is reported and treated as unhandled.
                ActionErrors.report(i);
                return false;
        }
    }
}
