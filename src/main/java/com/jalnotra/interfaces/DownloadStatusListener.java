package com.jalnotra.interfaces;

/** Hears a download of DownloadManager: where the file goes, whether it may start, and how it ends. */
public interface DownloadStatusListener {
    /** False when the file cannot be stored. */
    boolean getDownloadPath(String url, String fileName);

    /** One of DownloadManager's DOWNLOAD_STATUS_* for this file. */
    int getDownloadStatus(String url, String fileName, long length);

    /** False when the cache has no room for length bytes. */
    boolean checkCacheSize(long length);

    void onDownloadStart(int pos, int creativePos);

    void onDownloadExist(int pos, int creativePos, String path);

    void onDownloadFinished(int pos, int creativePos, String path);

    /** error: one of DownloadManager's ERROR_* codes. */
    void onDownloadFailed(int pos, int creativePos, int error);
}
