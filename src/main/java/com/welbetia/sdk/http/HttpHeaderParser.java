package com.welbetia.sdk.http;

import com.welbetia.sdk.net.Cache;
import com.welbetia.sdk.net.NetworkResponse;

/**
 * Reads a response's caching headers (ETag, Cache-Control max-age) into a cache entry.
 */
public final class HttpHeaderParser {
    private HttpHeaderParser() {
    }

    public static Cache.CacheEntry parseCacheHeaders(NetworkResponse response) {
        Cache.CacheEntry entry = new Cache.CacheEntry();
        long now = System.currentTimeMillis();
        long maxAge = 0;
        String cacheControl = response.headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        entry.data = response.data;
        entry.etag = response.headers.get("ETag");
        entry.serverDate = now;
        entry.ttl = now + maxAge * 1000;
        entry.responseHeaders = response.headers;
        return entry;
    }
}
