package com.seldenix.ssp.ad.k;

/** Takes the result of an asynchronous job. */
public interface ResultCallback<T> {
    void accept(T result);
}
