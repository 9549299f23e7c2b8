package com.tapsdk.tapad;

import com.tapsdk.tapad.internal.ui.overlay.OverlayController;

/**
 * A splash under its overlay: the video pauses while the overlay shows and resumes after; once the overlay is gone
 * the splash lets go of it.
 */
public final class OverlayListener implements OverlayController.Listener {
    public final SplashAdView splashView;

    public OverlayListener(SplashAdView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onPause() {
        VideoMaterialController video = splashView.videoMaterialView;
        if (video != null && video.player != null && video.prepared.get()) {
            video.player.pause();
        }
    }

    @Override
    public void onResume() {
        VideoMaterialController video = splashView.videoMaterialView;
        if (video != null && video.player != null && video.prepared.get()) {
            video.player.mediaPlayer.start();
        }
    }

    @Override
    public void onDestroy() {
        splashView.overlayManager = null;
    }
}
