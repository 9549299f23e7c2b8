/*
 * Told on the main thread, once per image batch, whether every image is ready.
 */
package com.selvavio.support;

public interface ImageLoadCallback {
    void onSuccess();

    void onFailure();
}
