package com.tapsdk.tapad;

import android.media.MediaPlayer;

/**
 * A feed video's player over the platform MediaPlayer.
 */
public final class VideoPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public void pause() {
        mediaPlayer.pause();
    }

    public void start() {
        mediaPlayer.start();
    }

    public void release() {
        mediaPlayer.release();
    }
}
