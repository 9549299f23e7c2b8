package com.tapsdk.tapad;

import okhttp3.OkHttpClient;

/** One HTTP client of the SDK: base URL, OkHttp client and the User-Agent it sends. */
public final class ApiClient {
    public final String baseUrl;
    public final OkHttpClient httpClient;
    public final String userAgent;

    public ApiClient(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.httpClient = builder.httpClient;
        this.userAgent = builder.userAgent;
    }

    public static final class Builder {
        public String baseUrl;
        public OkHttpClient httpClient;
        public String userAgent;
    }
}
