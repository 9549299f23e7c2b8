package com.fl.saas;

/** The result of a request for text, or the address it was redirected to. */
public interface StringListener {
    void onSuccess(String data);

    void onError(Exception e);

    void onRedirect(String url);
}
