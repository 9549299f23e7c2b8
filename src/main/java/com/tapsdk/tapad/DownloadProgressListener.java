/*
 * Takes byte counts from download blocks and adds them to the shared counters of one
 * MultiPartDownloadWorker. At most every 200 ms it recomputes speed and pushes progress to the
 * worker's listener. At most every 3000 ms it asks the worker to save progress. Block errors are
 * counted and logged.
 */
package com.tapsdk.tapad;

import android.util.Log;

/**
 * 下载进度监听器
 */
public final class DownloadProgressListener implements DownloadBlock.Callback {
    public final MultiPartDownloadWorker task;
    @Override
    public final void onBytesDownloaded(long downBytes) {
        // Added before the throttle checks, so every byte counts even when no callback fires.
        task.downloadedBytes.addAndGet(downBytes);

        long currentTime = System.currentTimeMillis();

        // 节流控制：每200ms最多触发一次进度回调
        if (currentTime - task.lastProgressTime >= 200) {
            task.lastProgressTime = currentTime;

            // 计算下载速度
            long timeDiff = currentTime - task.speedStartTime;
            if (timeDiff > 0) {
                long downloadedDiff = task.downloadedBytes.get() - task.speedStartBytes;
                // Bytes per second since speedStartTime, e.g. 500000 bytes over 2000 ms gives
                // 250000.
                task.speed = downloadedDiff * 1000 / timeDiff;
            }

            // 立即发送进度回调
            if (task.progressListener != null) {
                // A total of zero or less reports 0 instead of dividing by zero.
                float progress = task.totalBytes <= 0 ? 0 : task.downloadedBytes.get() / (float) task.totalBytes;
                ((ProgressDispatcher) task.progressListener).onProgress(progress, task.downloadedBytes.get(), task.totalBytes, task.speed);
            }
        }

        // 保存进度
        if (currentTime - task.lastSaveTime >= 3000) {
            task.lastSaveTime = currentTime;
            task.saveProgress();
        }
    }

    @Override
    public final void onBlockError(String error, int blockIndex, int rCode) {
        // 记录失败的分块数
        task.failedBlockCount.incrementAndGet();
        Log.e("MultiThreadDownloadTask", "Block " + blockIndex + " error: " + rCode + " - " + error);
    }
    public DownloadProgressListener(MultiPartDownloadWorker worker){
        task = worker;
    }
}
