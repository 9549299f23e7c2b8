/*
 * Handles the outcome of the ad image download. Success makes the host dialog render the image,
 * and failure only writes a warning under the host's slot id.
 */
package com.selvavio.interstitial;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.support.ImageLoadCallback;

public final class ImageDownloadListener implements ImageLoadCallback {
    public final InterstitialAdDialog host;

    public ImageDownloadListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onSuccess() {
        host.renderImage();
    }

    @Override
    public final void onFailure() {
        // No retry or fallback here, so renderImage is not called after a failed download.
        StarsLog.w(host.slotId, "interstitial ad image download fail");
    }
}
