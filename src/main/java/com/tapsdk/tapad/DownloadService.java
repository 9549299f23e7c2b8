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

    /** A download whose blocks were saved goes on as blocks; any other starts on one worker, which may split it. */
    public void start(String id, DownloadRequest request, File dir) {
        File file = new File(dir, request.fileName);
        if (request.supportResume && MultiPartDownloadWorker.progressFile(file).exists()) {
            startChunked(id, request, file, -1L, true);
            return;
        }
        DownloadWorker worker = new DownloadWorker(id, request, dir);
        worker.listener = new DownloadWorkerCallback(id);
        worker.service = this;
        singleTasks.put(id, worker);
        TapAdExecutors.networkExecutor.execute(worker);
    }

    public void startChunked(String id, DownloadRequest request, File file, long totalBytes, boolean announceStart) {
        MultiPartDownloadWorker task = new MultiPartDownloadWorker(id, request, file, totalBytes);
        task.listener = new DownloadWorkerCallback(id);
        task.announceStart = announceStart;
        singleTasks.remove(id);
        chunkedTasks.put(id, task);
        TapAdExecutors.networkExecutor.execute(task);
    }

    /** A running worker stops at its next block and reports the cancel; a stopped one is reported at once. */
    public void cancel(String id) {
        MultiPartDownloadWorker chunked = chunkedTasks.remove(id);
        if (chunked != null && chunked.state == 2) {
            chunked.cancelRequested.set(true);
            chunked.stopWorkers();
            return;
        }
        DownloadWorker worker = singleTasks.remove(id);
        if (worker != null && worker.state == 2) {
            worker.cancelRequested.set(true);
        } else {
            new DownloadWorkerCallback(id).onCancel();
        }
    }
}
