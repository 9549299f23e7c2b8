package com.tapsdk.tapad;

import android.view.SurfaceHolder;

/**
 * A splash video's surface: the player draws on it while it exists.
 */
public final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    public final VideoMaterialController controller;

    public VideoSurfaceCallback(VideoMaterialController controller) {
        this.controller = controller;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (controller.player != null) {
            controller.player.mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (controller.player != null) {
            controller.player.mediaPlayer.setDisplay(null);
        }
    }
}
