package com.talnobex;

/**
 * Told the outcome of a sent request.
 */
public interface ResponseCallback {
}
