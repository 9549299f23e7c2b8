/*
 * Sends a request given only its URL string, with a ResponseCallback.
 */
package com.talnobex;

public interface UrlSender {
    void send(String requestUrl, ResponseCallback callback);
}
