/*
 * Reports every playback error as unhandled by returning false, so MediaPlayer then calls its
 * completion listener.
 */
package com.selvavio.open.widget.video;

import android.media.MediaPlayer;

public final class PlaybackErrorListener  implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
