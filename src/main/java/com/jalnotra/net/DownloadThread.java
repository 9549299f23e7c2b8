package com.jalnotra.net;

import android.util.Log;

import com.jalnotra.utils.ContextHelper;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one byte range of a task into its file (the whole file when the server takes no
 * ranges); the thread that finishes last reports the file done, any failure reports the error.
 */
public class DownloadThread implements Runnable {
    private final ThreadInfo threadInfo;
    private final DownloadTask task;

    public DownloadThread(ThreadInfo threadInfo, DownloadTask task) {
        this.threadInfo = threadInfo;
        this.task = task;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try (RandomAccessFile file = new RandomAccessFile(new File(task.filePath, task.fileName), "rwd")) {
            conn = (HttpURLConnection) new URL(threadInfo.url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (task.isSupportMultiThread) {
                conn.setRequestProperty("Range", "bytes=" + threadInfo.start + "-" + threadInfo.end);
            }
            file.seek(threadInfo.start);
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) file.write(buffer, 0, n);
            }
        } catch (Throwable e) {
            Log.i("DownloadThread", "download failed: " + threadInfo, e);
            if (task.downloadStatusInterface != null) {
                task.downloadStatusInterface.onDownloadFailed(task.pos, task.creativePos, DownloadManager.ERROR_NETWORKEXCEPTION);
            }
            return;
        } finally {
            if (conn != null) conn.disconnect();
        }
        boolean last;
        synchronized (task) {
            task.threadFinishConut++;
            last = task.threadFinishConut == task.threadConut;
        }
        if (last) {
            ContextHelper.commitSharedPreferencesValue(DownloadManager.getInstance(null).context, "local_dw_video",
                    task.fileName, System.currentTimeMillis() + "_" + task.lenght + "_" + DownloadManager.DOWNLOAD_STATUS_DONE);
        }
        if (last && task.downloadStatusInterface != null) {
            task.downloadStatusInterface.onDownloadFinished(task.pos, task.creativePos, task.filePath + task.fileName);
        }
    }
}
