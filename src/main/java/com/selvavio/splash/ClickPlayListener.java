package com.selvavio.splash;

import android.view.View;

/**
 * A tap on the skip area closes the splash as skipped.
 */
public final class ClickPlayListener implements View.OnClickListener {
    public final SplashAdView view;

    public ClickPlayListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.onClose(true, false);
    }
}
