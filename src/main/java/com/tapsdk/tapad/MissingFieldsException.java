package com.tapsdk.tapad;

/**
 * Thrown when a message is missing required fields.
 * 当消息缺少必需字段时抛出。
 */
public final class MissingFieldsException extends RuntimeException {

    /**
     * Fixed text; which fields were missing is not known here.
     */
    public MissingFieldsException() {
        super(
                "Message was missing required fields.  (Lite runtime could not "
                        + "determine which fields were missing).");
    }
}
