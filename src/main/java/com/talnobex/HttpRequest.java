package com.talnobex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to send: its URL, timeouts in milliseconds, how often to retry, and its headers.
 */
public class HttpRequest {
    public final String url;
    public final int connectTimeout;
    public final int readTimeout;
    public final int retries;
    public final Map<String, String> headers;

    HttpRequest(Builder builder) {
        url = builder.url;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        retries = builder.retries;
        headers = builder.headers;
    }

    public static class Builder {
        private final String url;
        private int connectTimeout;
        private int readTimeout;
        private int retries;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder(String url) {
            this.url = url;
        }

        public Builder connectTimeout(int millis) {
            connectTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        public Builder retries(int retries) {
            this.retries = retries;
            return this;
        }

        public Builder header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
