/*
 * Sends a request whose body is protobuf-encoded and turns the raw reply into a typed result. The
 * network layer calls getBody to get the bytes to send. It then calls parseNetworkResponse to turn
 * the status code and payload into either a result with cache metadata or an error. Last,
 * deliverResponse passes the parsed value to the success listener inside a trace.
 */
package com.welbetia.sdk.request;

import com.welbetia.sdk.error.RequestError;
import com.welbetia.sdk.error.ServerError;
import com.welbetia.sdk.http.HttpHeaderParser;
import com.welbetia.sdk.trace.Tracer;
import com.welbetia.sdk.proto.RequestBody2;
import com.welbetia.sdk.log.Logger;
import com.welbetia.sdk.net.Cache;
import com.welbetia.sdk.net.NetworkResponse;
import com.welbetia.sdk.net.Request2;
import com.welbetia.sdk.net.Response2;
import com.welbetia.sdk.net.RetryPolicy;

/**
 * 基于protobuf的Request
 *
 * @param <ReqT> 用于发起网络请求的requestBody的泛型
 * @param <RespT> 网络返回的数据结构
 */
public class ProtoRequest<ReqT extends RequestBody2, RespT> extends Request2<RespT> {

    public final Response2.Listener<RespT> listener;

    public ReqT requestBody;

    public final Parser2<RespT> parser;

    public ProtoRequest(String url, RequestBody2 requestBody,
                        Parser2<RespT> parser,
                        Response2.Listener<RespT> listener,
                        Response2.ErrorListener errorListener) {
        super(1, url, errorListener);
        this.listener = listener;
        // The body is cast to ReqT without a runtime check, so callers must pass an instance of
        // the declared body type.
        this.requestBody = (ReqT) requestBody;
        this.parser = parser;
    }

    @Override
    final public Response2<RespT> parseNetworkResponse(NetworkResponse response) {
        // Any status other than exactly 200, including other 2xx codes such as 204, becomes a
        // ServerError and the parser is never called.
        if (response.statusCode != 200) {
            ServerError error = new ServerError(response);
            return new Response2<>(error);
        }

        // Exceptions from the parser or from cache header parsing are logged and wrapped in a
        // RequestError, so a malformed payload reaches the error path instead of propagating out
        // of this method.
        try {
            RespT result = parser.parse(response.data);
            // Cache metadata is read from the response headers only after the payload has parsed
            // successfully.
            Cache.CacheEntry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return new Response2<>(result, cacheEntry);
        } catch (Exception e) {
            Logger.log(e);
            RequestError error = new RequestError(e);
            return new Response2<>(error);
        }
    }

    /**
     * 10 秒超时
     */
    @Override
    public final RetryPolicy getRetryPolicy() {
        return new RetryPolicy(10000, 0);
    }

    @Override
    public final byte[] getBody() {
        // With a null body the superclass body is sent instead.
        return requestBody == null ? super.getBody() : requestBody.getBytes();
    }

    @Override
    public final void deliverResponse(RespT response) {
        // The listener is called with no null check, so a listener must be supplied for every
        // request that can succeed.
        Tracer.trace(() -> listener.onResponse(response), "proto_response");
    }

    @Override
    public final String getBodyContentType() {
        return "application/x-protobuf";
    }

    /**
     * Turns the raw response bytes into the result type; any exception it throws becomes a
     * RequestError in parseNetworkResponse.
     */
    public interface Parser2<T> {
        T parse(byte[] data);
    }
}
