/*
 * Pairs a SplashAdImpl with its ViewGroup. ActivityStateHandler reads the request through it.
 */
package com.selvavio.ad;

import android.view.ViewGroup;

public final class SplashContainer {
    public final ViewGroup container;
    public final SplashAdImpl request;

    public SplashContainer(SplashAdImpl request, ViewGroup container) {
        this.request = request;
        this.container = container;
    }
}
