/*
 * Reads an HttpURLConnection's response body under a 10 MiB cap, inflates it when the server marks
 * it gzip, and hands the bytes or an error to the callbacks. Each send method posts its callback
 * to the main looper, so callbacks run on the main thread whichever thread calls processResponse.
 * Subclasses must supply onSuccess(byte[]) and onFailure, while the other hooks are empty by
 * default.
 */
package com.selvavio.core.http.impl;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.zip.GZIPInputStream;

public abstract class ResponseHandler {

    /**
     * Bound to the main looper when the handler is constructed, so the handler itself can be
     * created on any thread.
     */
    protected final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, applied separately to the raw body and to the inflated
     * output.
     */
    private static final long MAX_RESPONSE_SIZE = 10 * 1024 * 1024L;

    public abstract void onSuccess(byte[] bytes);

    public abstract void onFailure(Throwable throwable);

    public void onProgress(long progress, long total) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void sendSuccessMessage(byte[] body) {
        mMainHandler.post(() -> onSuccess(body));
    }

    public void sendProgressMessage(long progress, long total) {
        mMainHandler.post(() -> onProgress(progress, total));
    }

    public final void sendFailureMessage(Throwable throwable) {
        mMainHandler.post(() -> onFailure(throwable));
    }

    public final void sendStartMessage() {
        mMainHandler.post(this::onStart);
    }

    public final void sendFinishMessage() {
        mMainHandler.post(this::onFinish);
    }

    public void processResponse(HttpURLConnection conn) throws IOException {
        int responseCode = conn.getResponseCode();
        List<String> encodingField = conn.getHeaderFields().get("Content-Encoding");
        // Only the first Content-Encoding value counts; a missing or empty header becomes an empty
        // string, so the gzip test below is simply false.
        String contentEncoding = (encodingField != null && !encodingField.isEmpty())
                ? encodingField.get(0) : "";
        // Is -1 when the length is unknown, and it is only used in readFrom's size error text.
        long contentLength = conn.getContentLength();
        if (responseCode >= 200 && responseCode < 300) {
            InputStream is = conn.getInputStream();
            try {
                byte[] bytes = readFrom(is, contentLength);
                if (contentEncoding.toLowerCase().contains("gzip")) {
                    ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
                    GZIPInputStream gzipInputStream = new GZIPInputStream(bais);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    long inflated = 0;
                    int len;
                    while ((len = gzipInputStream.read(buffer)) != -1) {
                        inflated += len;
                        // The running total is checked before each write; this IOException
                        // propagates out of processResponse without posting a failure callback.
                        if (inflated > MAX_RESPONSE_SIZE) {
                            throw new IOException("Decompressed response too large: " + inflated
                                    + " bytes (limit " + MAX_RESPONSE_SIZE + ")");
                        }
                        baos.write(buffer, 0, len);
                    }
                    bytes = baos.toByteArray();
                }
                // Receives either the raw or the inflated bytes; the stream is closed in finally
                // even if reading or inflating throws.
                sendSuccessMessage(bytes);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return;
        }
        // Non-2xx codes never read the body; for example, a 404 posts a failure whose message is
        // "responseCode is 404".
        sendFailureMessage(new Throwable("responseCode is " + responseCode));
    }

    /**
     * A null stream gives an empty array. For an 11 MiB body, the read that pushes the total past
     * 10,485,760 throws before writing, so fewer than 2048 bytes beyond the cap are read.
     */
    public byte[] readFrom(InputStream is, long contentLength) throws IOException {
        if (is == null) {
            return new byte[0];
        }
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[2048];
            long total = 0;
            int n;
            while ((n = is.read(buffer, 0, buffer.length)) != -1) {
                total += n;
                if (total > MAX_RESPONSE_SIZE) {
                    throw new IOException("Response too large: " + total + " bytes (limit "
                            + MAX_RESPONSE_SIZE + ", contentLength " + contentLength + ")");
                }
                baos.write(buffer, 0, n);
            }
            return baos.toByteArray();
        }
    }
}
