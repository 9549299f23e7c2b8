package com.talnobex;

/**
 * The form in which monitored events are written.
 */
public interface EventFormat {
}
