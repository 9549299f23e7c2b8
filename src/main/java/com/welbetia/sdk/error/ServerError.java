package com.welbetia.sdk.error;

import com.welbetia.sdk.net.NetworkResponse;

/**
 * The server answered with a status other than 200.
 */
public class ServerError extends RequestError {
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
