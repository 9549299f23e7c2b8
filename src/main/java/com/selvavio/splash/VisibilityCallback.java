package com.selvavio.splash;

import com.selvavio.support.DownloadCallback;

/**
 * Once the red packet image is downloaded, the red packet rain gets it.
 */
public final class VisibilityCallback implements DownloadCallback {
    public final SplashAdView view;

    public VisibilityCallback(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onResult(boolean success) {
        if (success) {
            view.renderRedPacket();
        }
    }
}
