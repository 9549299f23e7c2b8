package com.fl.saas;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A disk cache of images: each url is kept in one file of the cache folder, named by UrlKeyGenerator.
 * A miss downloads the url (with the provider's headers), then the oldest files are dropped until the
 * folder is within its size limit.
 */
public class ImageLoader {
    private final File cacheDir;
    private final HeadersProvider headersProvider;
    private final long maxSize;
    private final KeyGenerator keyGenerator = new UrlKeyGenerator();
    private final OkHttpClient client = new OkHttpClient();

    private ImageLoader(Builder b) {
        cacheDir = b.cacheDir;
        headersProvider = b.headersProvider != null ? b.headersProvider : new EmptyHeaderProvider();
        maxSize = b.maxSize;
    }

    /**
     * The cached file's path for url. On a miss, async downloads it in the background and returns null;
     * otherwise it downloads now and returns the path, or null when the download fails.
     */
    public String getCachePath(final String url, boolean async) {
        final File file = new File(cacheDir, keyGenerator.generate(url));
        if (file.exists()) {
            file.setLastModified(System.currentTimeMillis());
            return file.getPath();
        }
        if (async) {
            new Thread(() -> download(url, file)).start();
            return null;
        }
        return download(url, file) ? file.getPath() : null;
    }

    private synchronized boolean download(String url, File file) {
        if (file.exists()) return true;
        Request.Builder request = new Request.Builder().url(url);
        Map<String, String> headers = headersProvider.getHeaders(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        File temp = new File(cacheDir, file.getName() + ".tmp");
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new StatusException(response.code(), response.message());
            }
            cacheDir.mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!temp.renameTo(file)) return false;
            trim();
            return true;
        } catch (IOException | IllegalArgumentException e) {
            temp.delete();
            return false;
        }
    }

    /** Drops the least recently used files until the folder holds at most maxSize bytes. */
    private void trim() {
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    public static class Builder {
        private final Context context;
        private File cacheDir;
        private HeadersProvider headersProvider;
        private long maxSize;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCacheDir(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public Builder setHeadersProvider(HeadersProvider headersProvider) {
            this.headersProvider = headersProvider;
            return this;
        }

        public Builder setMaxSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public ImageLoader build() {
            if (cacheDir == null) cacheDir = CacheDirs.getCacheDir(context);
            return new ImageLoader(this);
        }
    }
}
