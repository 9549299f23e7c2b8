package com.tapsdk.tapad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one request's first address into its file, resuming from the bytes already there when the request
 * allows it. State: 0 new, 2 running, 3 paused, 4 done, 5 failed, 6 cancelled.
 */
public final class DownloadWorker implements Runnable {

    public interface Listener {
        void onStart();

        void onProgress(long downloaded, long total, double speed);

        void onPause();

        void onComplete(File file);

        void onError(int code, String message);

        void onCancel();
    }

    public final String id;
    public final DownloadRequest request;
    public final File file;
    public volatile int state = 0;
    public final AtomicBoolean pauseRequested = new AtomicBoolean(false);
    public final AtomicBoolean cancelRequested = new AtomicBoolean(false);
    public Listener listener;
    /** Takes over a fresh download that the server lets split into blocks. */
    public DownloadService service;

    public DownloadWorker(String id, DownloadRequest request, File dir) {
        this.id = id;
        this.request = request;
        this.file = new File(dir, request.fileName);
    }

    @Override
    public void run() {
        state = 2;
        listener.onStart();
        long existing = request.supportResume && file.exists() ? file.length() : 0L;
        Request.Builder builder = request.httpRequest();
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
        }
        long startMillis = System.currentTimeMillis();
        try (Response response = client().newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                state = 5;
                listener.onError(response.code(), response.message());
                return;
            }
            boolean append = existing > 0 && response.code() == 206;
            long downloaded = append ? existing : 0L;
            long length = response.body().contentLength();
            long total = length >= 0 ? downloaded + length : -1L;
            if (!append && service != null && !pauseRequested.get() && !cancelRequested.get()
                    && "bytes".equals(response.header("Accept-Ranges"))
                    && length >= MultiPartDownloadWorker.MIN_SPLIT_SIZE) {
                service.startChunked(id, request, file, length, false);
                return;
            }
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelRequested.get()) {
                        state = 6;
                        listener.onCancel();
                        return;
                    }
                    if (pauseRequested.get()) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    downloaded += read;
                    long elapsed = Math.max(1L, System.currentTimeMillis() - startMillis);
                    listener.onProgress(downloaded, total, downloaded * 1000.0 / elapsed);
                }
            }
            state = 4;
            listener.onComplete(file);
        } catch (Exception e) {
            state = 5;
            listener.onError(0, e.getMessage());
        }
    }

    static OkHttpClient client() {
        ApiClient material = AdLoader.Holder.INSTANCE.clients.get("AdMaterial");
        return material != null ? material.httpClient : HttpClientProvider.getInstance().client;
    }
}
