package com.selvavio.download;

/**
 * Told how an APK download goes: its percent and its state text (下载应用, 暂停, 继续, 安装).
 */
public interface DownloadStateListener {
    void onProgress(int progress);

    void onStatusChanged(String status);
}
