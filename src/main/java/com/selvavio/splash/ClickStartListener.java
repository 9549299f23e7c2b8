package com.selvavio.splash;

import android.view.View;

/**
 * A tap on the splash (or its click region) clicks the ad, type 0.
 */
public final class ClickStartListener implements View.OnClickListener {
    public final SplashAdView view;

    public ClickStartListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onAdClick(0);
    }
}
