package com.selvavio.splash;

import com.selvavio.open.widget.SkipListener;

/**
 * The skip view's countdown ran out: the splash closes as played to its end.
 */
public final class PlayStateListener implements SkipListener {
    public final SplashAdView view;

    public PlayStateListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onFinish() {
        view.onClose(false, true);
    }
}
