/*
 * Callback receiving either a typed result or an exception.
 */
package com.tapsdk.tapad;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(Exception exception);
}
