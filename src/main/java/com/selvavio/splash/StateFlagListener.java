package com.selvavio.splash;

import com.selvavio.support.ResultCallback;

/**
 * Keeps whether the click opened the ad's deeplink (ready), read when the app leaves or returns.
 */
public final class StateFlagListener implements ResultCallback {
    public final SplashAdView view;

    public StateFlagListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onResult(boolean result) {
        view.ready = result;
    }
}
