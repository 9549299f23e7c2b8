package com.tapsdk.tapad;

import android.media.MediaPlayer;

import com.tapsdk.tapad.log.TapADLogger;

/**
 * A splash video player's events: prepared starts it, an error is logged.
 */
public final class PlayerEventListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        TapADLogger.e("splash video error " + what + "/" + extra);
        return false;
    }
}
