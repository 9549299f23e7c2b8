package com.welbetia.sdk.common;

/**
 * The player's name for util.MessageBuilder.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static com.welbetia.sdk.util.MessageBuilder build(String start) {
        return com.welbetia.sdk.util.MessageBuilder.create(start);
    }
}
