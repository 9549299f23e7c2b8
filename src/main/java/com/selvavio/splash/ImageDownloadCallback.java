package com.selvavio.splash;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

/**
 * Once the splash's images are downloaded, they are drawn.
 */
public final class ImageDownloadCallback implements ImageLoadCallback {
    public final SplashAdView view;

    public ImageDownloadCallback(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess() {
        view.renderImage();
    }

    @Override
    public final void onFailure() {
        StarsLog.w(view.adSlot.getSlotId(), "splash ad image download fail");
    }
}
