package com.fl.saas;

/** The result of a request for bytes. */
public interface DataListener {
    void onSuccess(byte[] data);

    void onError(Exception e);
}
