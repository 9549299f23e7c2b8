package com.tapsdk.tapad;

/**
 * The host's listener for the download of an ad's app.
 */
public interface TapAppDownloadListener {
    void onIdle();

    void onDownloadStart();

    void onUpdateDownloadProgress(int percent);

    void onDownloadPause();

    void onDownloadComplete();

    void onDownloadError();

    void onInstalled();
}
