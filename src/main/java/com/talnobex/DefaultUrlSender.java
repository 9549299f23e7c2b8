/*
 * Wraps a URL in an HttpRequest with fixed settings and hands it, together with the callback, to
 * the injected RequestSender.
 */
package com.talnobex;

public class DefaultUrlSender implements UrlSender {
    public RequestSender sender;

    public DefaultUrlSender(RequestSender sender) {
        this.sender = sender;
    }

    @Override
    public void send(String requestUrl, ResponseCallback callback) {
        // A new request is built on every call, with connect 20000, read 30000 and three retries.
        HttpRequest request = new HttpRequest.Builder(requestUrl)
                .connectTimeout(20 * 1000)
                .readTimeout(30 * 1000)
                .retries(3)
                .header("User-Agent", UserAgents.get())
                .build();

        sender.send(request, callback);
    }
}
