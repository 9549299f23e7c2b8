package com.tapsdk.tapad;

import java.io.File;

/** Turns one download worker's callbacks into download events of its id. */
public final class DownloadWorkerCallback implements DownloadWorker.Listener {
    public final String downloadId;

    public DownloadWorkerCallback(String downloadId) {
        this.downloadId = downloadId;
    }

    private void post(DownloadEvent.Builder builder) {
        DownloadRegistry.getInstance().post(new DownloadEvent(builder));
    }

    @Override
    public void onStart() {
        post(new DownloadEvent.Builder(0, downloadId));
    }

    @Override
    public void onProgress(long downloaded, long total, double speed) {
        DownloadEvent.Builder builder = new DownloadEvent.Builder(1, downloadId);
        builder.downloadedBytes = downloaded;
        builder.totalBytes = total;
        builder.speed = speed;
        builder.progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
        post(builder);
    }

    @Override
    public void onPause() {
        post(new DownloadEvent.Builder(2, downloadId));
    }

    @Override
    public void onComplete(File file) {
        DownloadEvent.Builder builder = new DownloadEvent.Builder(5, downloadId);
        builder.file = file;
        post(builder);
    }

    @Override
    public void onError(int code, String message) {
        DownloadEvent.Builder builder = new DownloadEvent.Builder(7, downloadId);
        builder.errorCode = code;
        builder.errorMessage = message;
        post(builder);
    }

    @Override
    public void onCancel() {
        post(new DownloadEvent.Builder(8, downloadId));
    }
}
