package com.tapsdk.tapad;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** A download split over several part workers; state as in DownloadWorker. */
public final class MultiPartDownloadWorker {
    public volatile int state = 0;
    public final AtomicBoolean pauseRequested = new AtomicBoolean(false);
    public final List<DownloadWorker> parts = new ArrayList<>();
    public DownloadWorker.Listener listener;

    public void stopWorkers() {
        for (DownloadWorker part : parts) {
            part.pauseRequested.set(true);
        }
    }
}
