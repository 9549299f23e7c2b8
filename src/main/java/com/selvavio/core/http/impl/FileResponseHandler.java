package com.selvavio.core.http.impl;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * Writes the response body into a file (from startPos on), then reports the file.
 */
public abstract class FileResponseHandler extends ResponseHandler {
    public final File file;
    public final boolean overwrite;
    public final long startPos;

    public FileResponseHandler(File file, boolean overwrite, long startPos) {
        this.file = file;
        this.overwrite = overwrite;
        this.startPos = startPos;
    }

    public abstract void onSuccess(File file);

    public abstract void onFailure(Throwable throwable, File file);

    @Override
    public void onSuccess(byte[] bytes) {
        onSuccess(file);
    }

    @Override
    public void onFailure(Throwable throwable) {
        onFailure(throwable, file);
    }

    @Override
    public void processResponse(HttpURLConnection conn) throws IOException {
        int responseCode = conn.getResponseCode();
        if (responseCode < 200 || responseCode >= 300) {
            sendFailureMessage(new Throwable("responseCode is " + responseCode));
            return;
        }
        long pos = (startPos > 0 && responseCode != HttpURLConnection.HTTP_PARTIAL) ? 0 : startPos;
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (overwrite && startPos == 0 && file.exists()) {
            file.delete();
        }
        long total = pos + conn.getContentLength();
        try (InputStream is = conn.getInputStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            if (pos != startPos) out.setLength(0);
            out.seek(pos);
            byte[] buffer = new byte[8192];
            long done = pos;
            int n;
            while ((n = is.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                sendProgressMessage(done, total);
            }
        }
        sendSuccessMessage(null);
    }
}
