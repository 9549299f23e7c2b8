package com.tapsdk.tapad;

import android.view.SurfaceView;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A splash's material view: the video's surface and player, or the picture (also the video's cover); the media
 * helper hears how the material loads.
 */
public final class VideoMaterialController {
    public interface MediaViewHelper {
    }

    public final SurfaceView surfaceView;
    public final ImageView imageView;
    public TrackedMediaPlayer player;
    public PlayerEventListener playerListener;
    public MediaViewHelper mediaViewHelper;
    public final AtomicBoolean playing = new AtomicBoolean(false);
    public final AtomicBoolean prepared = new AtomicBoolean(false);

    public VideoMaterialController(SurfaceView surfaceView, ImageView imageView) {
        this.surfaceView = surfaceView;
        this.imageView = imageView;
    }

    /** Prepares the player; it starts once prepared (PlayerEventListener). */
    public void startPlayback() {
        if (player == null || playing.get()) {
            return;
        }
        player.mediaPlayer.setOnPreparedListener(mp -> {
            prepared.set(true);
            playerListener.onPrepared(mp);
        });
        player.mediaPlayer.prepareAsync();
        playing.set(true);
    }
}
