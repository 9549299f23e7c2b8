package com.tapsdk.tapad;

import android.os.SystemClock;

import com.tapsdk.tapad.model.entities.AdInfo;

/** One ad's download: its state, progress, file locator and the time spent downloading. */
public final class DownloadTask {
    public final AdType adType;
    public final AdInfo adInfo;
    public final String key;
    public DownloadManager.DownloadState state = DownloadManager.DownloadState.IDLE;
    public ApkFileLocator locator;
    public int progress = 0;
    /** Elapsed-realtime start of the running stretch, -1 while none runs. */
    public long startTime = -1L;
    public long duration = 0L;

    public DownloadTask(AdType adType, AdInfo adInfo, String key) {
        this.adType = adType;
        this.adInfo = adInfo;
        this.key = key;
    }

    /** Adds the running stretch to duration and ends it. */
    public void stopTimer() {
        if (startTime >= 0L) {
            duration += SystemClock.elapsedRealtime() - startTime;
            startTime = -1L;
        }
    }
}
