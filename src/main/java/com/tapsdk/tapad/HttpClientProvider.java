package com.tapsdk.tapad;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The shared base HTTP client: the SDK's clients derive from it and share its pool and dispatcher. */
public final class HttpClientProvider {
    private static final HttpClientProvider INSTANCE = new HttpClientProvider();

    public final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public static HttpClientProvider getInstance() {
        return INSTANCE;
    }
}
