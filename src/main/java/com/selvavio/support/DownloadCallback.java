/*
 * Receives a resource download's outcome: true on success, false on failure or an empty URL.
 */
package com.selvavio.support;

public interface DownloadCallback {
    void onResult(boolean success);
}
