package com.welbetia.sdk.net;

import com.welbetia.sdk.error.RequestError;

/**
 * A parsed response: either a result with its cache entry or an error.
 */
public class Response2<T> {
    public final T result;
    public final Cache.CacheEntry cacheEntry;
    public final RequestError error;

    public Response2(T result, Cache.CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public Response2(RequestError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(RequestError error);
    }
}
