package com.welbetia.sdk.core;

/**
 * Where an ad view is shown.
 */
public enum AdScene {
    SPLASH
}
