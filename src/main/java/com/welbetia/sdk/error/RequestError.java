package com.welbetia.sdk.error;

import com.welbetia.sdk.net.NetworkResponse;

/**
 * A request that failed: the cause, and the network response where there was one.
 */
public class RequestError extends Exception {
    public final NetworkResponse networkResponse;

    public RequestError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }

    public RequestError(NetworkResponse response) {
        super("status " + (response == null ? -1 : response.statusCode));
        this.networkResponse = response;
    }
}
