package com.seldenix.ssp.ad.callback;

/** Takes the outcome of a request. */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
