package com.welbetia.sdk.net;

// Part of the stand-in for the HX request layer: no HX server is reachable, so nothing here sends; a request is only built and its response parsed.

import com.welbetia.sdk.error.RequestError;

/**
 * A request of the SDK's network layer: method (0 GET, 1 POST), url, body, and the steps that turn
 * the network response into a result and hand it on.
 */
public abstract class Request2<T> {
    public final int method;
    public final String url;
    public final Response2.ErrorListener errorListener;

    public Request2(int method, String url, Response2.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract Response2<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public void deliverError(RequestError error) {
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }

    public RetryPolicy getRetryPolicy() {
        return new RetryPolicy(2500, 1);
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
