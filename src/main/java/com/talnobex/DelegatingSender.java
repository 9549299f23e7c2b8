/*
 * Forwards requests unchanged to a wrapped RequestSender.
 */
package com.talnobex;

public class DelegatingSender implements RequestSender {
    public RequestSender sender;

    public DelegatingSender(RequestSender sender) {
        this.sender = sender;
    }

    @Override
    public void send(HttpRequest request, ResponseCallback callback) {
        // When the sender is null, the request is dropped and the callback is never invoked.
        if (sender != null) {
            sender.send(request, callback);
        }
    }
}
