package com.welbetia.sdk.util;

/**
 * Builds a log message from pieces.
 */
public final class MessageBuilder {
    private final StringBuilder builder;

    private MessageBuilder(String start) {
        builder = new StringBuilder(String.valueOf(start));
    }

    public static MessageBuilder create(String start) {
        return new MessageBuilder(start);
    }

    public static MessageBuilder of(String start) {
        return new MessageBuilder(start);
    }

    public MessageBuilder append(Object part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
