/*
 * Lifecycle callbacks for a download: start, percentage progress, success or error, install, app
 * activation, deeplink result.
 */
package com.welbetia.sdk.api.listener;

/**
 * down callback
 */
public interface HXDownloadListener {
    void onDownStart();
    void onDownProgress(int percentage);
    void onDownSuccess();
    void onDownError();
    void onInstallStart();
    void onInstallComplate();
    void onAppActive();
    void onDeeplinkSuccess();
    void onDeeplinkFail();
}
