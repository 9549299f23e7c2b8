package com.selvavio.support;

/**
 * Told whether a click opened the ad's deeplink (true) or not.
 */
public interface ResultCallback {
    void onResult(boolean result);
}
