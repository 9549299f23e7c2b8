/*
 * Runnable that resets a GifImageView, dropping its bitmap, decoder, animation thread and all
 * three callbacks and setting shouldClear back to false.
 */
package com.valnolix.ads.core.ui.gif;

public final class GifViewClearTask implements Runnable {
    public final GifImageView view;

    public GifViewClearTask(GifImageView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.tmpBitmap = null;
        view.gifDecoder = null;
        view.animationThread = null;
        view.shouldClear = false;
        view.animationStopCallback = null;
        view.animationStartCallback = null;
        view.frameCallback = null;
    }
}
