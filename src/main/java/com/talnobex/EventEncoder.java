package com.talnobex;

/**
 * Writes monitored events in the configured format.
 */
public class EventEncoder {
    public final EventFormat format;

    public EventEncoder(EventFormat format) {
        this.format = format;
    }
}
