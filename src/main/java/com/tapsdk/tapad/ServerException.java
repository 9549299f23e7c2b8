/*
 * Unchecked exception carrying an HTTP status code, the server's message, the raw response body
 * and tracking data. Its toString prints everything except the tracking data.
 */
package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.TrackBackData;

/**
 * HTTP 请求错误时的服务器异常
 * 用于封装 HTTP 状态码和服务器错误信息
 *
 */
public final class ServerException extends RuntimeException {
    // HTTP 状态码
    public final int statusCode;

    // 错误信息及响应内容
    public final String message;
    public final String responseBody;

    // track 相关的数据
    public final TrackBackData trackBack;

    // 不支持无参构造
    public ServerException() {
        super();
        throw null;
    }

    public ServerException(int statusCode, String message, String responseBody, TrackBackData trackBack) {
        // Passing message to super keeps getMessage in step with the message field declared here.
        super(message);
        this.statusCode = statusCode;
        this.message = message;
        this.responseBody = responseBody;
        this.trackBack = trackBack;
    }

    @Override
    public final String toString() {
        // Format example: ServerException{statusCode=500, message='x', responseBody='y'}, with
        // trackBack left out.
        return "ServerException{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", responseBody='" + responseBody + '\'' +
                '}';
    }
}
