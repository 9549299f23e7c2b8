/*
 * Accepts the six video playback callbacks (ready, start, complete, pause, stop, resume) and does
 * nothing with any of them; VideoLoadListener sets a new instance on each ad it stores.
 */
package com.selvavio.sa.init;

import com.selvavio.advlib.core.IMultiAdObject;

public final class VideoMediaStateListener implements IMultiAdObject.MediaStateListener {
    @Override
    public void onVideoReady() {

    }

    @Override
    public void onVideoStart() {

    }

    @Override
    public void onVideoCompleted() {

    }

    @Override
    public void onVideoPause() {

    }

    @Override
    public void onVideoStop() {

    }

    @Override
    public void onVideoResume() {

    }
}
