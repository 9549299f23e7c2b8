package com.tapsdk.tapad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/** What to download: the addresses (first one used), the file name and folder, headers, and whether to resume and retry. */
public final class DownloadRequest {
    public final List<String> urls;
    public final String fileName;
    public final String directory;
    public final boolean supportResume;
    public final boolean allowRetry;
    public final Map<String, List<String>> headers;

    public DownloadRequest(Builder builder) {
        this.urls = builder.urls;
        this.fileName = builder.fileName;
        this.directory = builder.directory;
        this.supportResume = builder.supportResume;
        this.allowRetry = builder.allowRetry;
        this.headers = builder.headers;
    }

    /** The HTTP request for the first address, with the request's headers. */
    public Request.Builder httpRequest() {
        Request.Builder builder = new Request.Builder().url(urls.get(0));
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    builder.addHeader(header.getKey(), value);
                }
            }
        }
        return builder;
    }

    public static final class Builder {
        public final List<String> urls = new ArrayList<>();
        public String fileName;
        public String directory;
        public boolean supportResume;
        public boolean allowRetry;
        public Map<String, List<String>> headers;

        public Builder addUrl(String url) {
            urls.add(url);
            return this;
        }
    }
}
