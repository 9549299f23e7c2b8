package com.tapsdk.tapad;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One byte range (start to end, inclusive) of a chunked download, fetched with a Range request into its place in
 * the file from position on; its bytes and its failure go to the task's callback.
 */
public final class DownloadBlock implements Runnable {

    public interface Callback {
        void onBytesDownloaded(long downBytes);

        void onBlockError(String error, int blockIndex, int rCode);
    }

    public final int index;
    public final long start;
    public final long end;
    public volatile long position;
    public final AtomicBoolean pauseRequested = new AtomicBoolean(false);
    public final DownloadRequest request;
    public final File file;
    public final OkHttpClient client;
    public Callback callback;

    public DownloadBlock(int index, long start, long end, long position, DownloadRequest request, File file, OkHttpClient client) {
        this.index = index;
        this.start = start;
        this.end = end;
        this.position = position;
        this.request = request;
        this.file = file;
        this.client = client;
    }

    @Override
    public void run() {
        if (position > end) {
            return;
        }
        Request.Builder builder = request.httpRequest();
        builder.header("Range", "bytes=" + position + "-" + end);
        try (Response response = client.newCall(builder.build()).execute()) {
            if (response.code() != 206 || response.body() == null) {
                callback.onBlockError(response.message(), index, response.code());
                return;
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.seek(position);
                int read;
                while (position <= end && (read = in.read(buffer, 0, (int) Math.min(buffer.length, end - position + 1))) != -1) {
                    if (pauseRequested.get()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    position += read;
                    callback.onBytesDownloaded(read);
                }
            }
            if (position <= end) {
                callback.onBlockError("connection closed at " + position, index, 0);
            }
        } catch (Exception e) {
            callback.onBlockError(e.getMessage(), index, 0);
        }
    }
}
