package com.tapsdk.tapad;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Runs the SDK's downloads on the network executor, one worker per download id. */
public final class DownloadService {
    private static volatile DownloadService instance;

    public final Context context;
    public final Map<String, MultiPartDownloadWorker> chunkedTasks = new ConcurrentHashMap<>();
    public final Map<String, DownloadWorker> singleTasks = new ConcurrentHashMap<>();

    private DownloadService(Context context) {
        this.context = context;
    }

    public static DownloadService getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadService.class) {
                if (instance == null) {
                    instance = new DownloadService(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void start(String id, DownloadRequest request, File dir) {
        DownloadWorker worker = new DownloadWorker(id, request, dir);
        worker.listener = new DownloadWorkerCallback(id);
        singleTasks.put(id, worker);
        TapAdExecutors.networkExecutor.execute(worker);
    }

    /** A running worker stops at its next block and reports the cancel; a stopped one is reported at once. */
    public void cancel(String id) {
        DownloadWorker worker = singleTasks.remove(id);
        if (worker != null && worker.state == 2) {
            worker.cancelRequested.set(true);
        } else {
            new DownloadWorkerCallback(id).onCancel();
        }
    }
}
