/*
 * IOException that keeps a numeric status code next to its message.
 */
package com.fl.saas;

import java.io.IOException;

public final class StatusException extends IOException {
    private int code;

    public StatusException(int code, String message) {
        super(message);
        this.code = code;
    }
}
