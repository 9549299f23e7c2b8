package com.bririvan.sdk.download;

/**
 * 应用下载与安装的进度回调
 */
public interface DownloadListener {

    void onProgress(int progress);

    void onDownloadStart();

    void onDownloadComplete();

    void onDownloadFailed();

    void onInstallStart();

    void onInstallComplete();
}
