package com.seldenix.ssp.ad.callback;

/** Takes the result of an asynchronous job. */
public interface ResultCallback<T> {
    void accept(T result);
}
