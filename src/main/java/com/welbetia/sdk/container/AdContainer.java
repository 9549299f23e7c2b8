package com.welbetia.sdk.container;

/**
 * A view that hosts an ad and knows the ad's size in pixels.
 */
public interface AdContainer {
    int getAdWidth();

    int getAdHeight();
}
