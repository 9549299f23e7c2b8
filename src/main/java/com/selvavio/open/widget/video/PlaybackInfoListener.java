/*
 * Marks render start, buffering start and buffering end as handled by returning true; every other
 * info code returns false, and no other action is taken.
 */
package com.selvavio.open.widget.video;

import android.media.MediaPlayer;

public final class PlaybackInfoListener implements MediaPlayer.OnInfoListener {
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                || what == MediaPlayer.MEDIA_INFO_BUFFERING_START
                || what == MediaPlayer.MEDIA_INFO_BUFFERING_END;
    }
}
