package com.tapsdk.tapad;

/** Hands a chunked download's progress to its worker listener, which posts it as a download event. */
public final class ProgressDispatcher {
    public final DownloadWorker.Listener listener;

    public ProgressDispatcher(DownloadWorker.Listener listener) {
        this.listener = listener;
    }

    public void onProgress(float progress, long downloaded, long total, long speed) {
        listener.onProgress(downloaded, total, speed);
    }
}
