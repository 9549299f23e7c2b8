package com.tapsdk.tapad;

import java.io.File;

/**
 * A download's status change for one download id. Status: 0 started, 1 progress, 2 paused, 3 connecting,
 * 4 resumed, 5 completed, 7 failed, 8 cancelled.
 */
public final class DownloadEvent {
    public final int status;
    public final String downloadId;
    public final int progress;
    public final long downloadedBytes;
    public final long totalBytes;
    public final double speed;
    public final int errorCode;
    public final String errorMessage;
    public final File file;

    public DownloadEvent(Builder builder) {
        this.status = builder.status;
        this.downloadId = builder.downloadId;
        this.progress = builder.progress;
        this.downloadedBytes = builder.downloadedBytes;
        this.totalBytes = builder.totalBytes;
        this.speed = builder.speed;
        this.errorCode = builder.errorCode;
        this.errorMessage = builder.errorMessage;
        this.file = builder.file;
    }

    public static final class Builder {
        public final int status;
        public final String downloadId;
        public int progress;
        public long downloadedBytes;
        public long totalBytes;
        public double speed;
        public int errorCode;
        public String errorMessage;
        public File file;

        public Builder(int status, String downloadId) {
            this.status = status;
            this.downloadId = downloadId;
        }
    }
}
