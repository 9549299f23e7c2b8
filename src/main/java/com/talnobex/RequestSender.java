/*
 * Sends a prepared HttpRequest, taking a ResponseCallback for the result.
 */
package com.talnobex;

public interface RequestSender {
    void send(HttpRequest request, ResponseCallback callback);
}
