package com.welbetia.sdk.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.welbetia.sdk.util.Logger;

/**
 * The platform MediaPlayer under AdMediaPlayer: each step that can fail runs the given error callback
 * instead of throwing.
 */
public final class SystemMediaPlayer {
    private final MediaPlayer player = new MediaPlayer();

    public SystemMediaPlayer(Context context) {
    }

    public void setDataSource(String path) {
        try {
            player.setDataSource(path);
        } catch (Exception e) {
            Logger.e("SystemMediaPlayer", "setDataSource failed: " + path, e);
        }
    }

    public boolean prepareAsync(Runnable result, Runnable error) {
        player.setOnPreparedListener(mp -> result.run());
        player.setOnErrorListener((mp, what, extra) -> {
            error.run();
            return true;
        });
        try {
            player.prepareAsync();
            return true;
        } catch (IllegalStateException e) {
            error.run();
            return false;
        }
    }

    public void start(Runnable started, Runnable complete, Runnable error) {
        player.setOnCompletionListener(mp -> complete.run());
        player.setOnErrorListener((mp, what, extra) -> {
            error.run();
            return true;
        });
        try {
            player.start();
            started.run();
        } catch (IllegalStateException e) {
            error.run();
        }
    }

    public void resume() {
        try {
            player.start();
        } catch (IllegalStateException e) {
            Logger.e("SystemMediaPlayer", "resume failed", e);
        }
    }

    public void pause() {
        try {
            if (player.isPlaying()) {
                player.pause();
            }
        } catch (IllegalStateException e) {
            Logger.e("SystemMediaPlayer", "pause failed", e);
        }
    }

    public void stop() {
        try {
            player.stop();
        } catch (IllegalStateException e) {
            Logger.e("SystemMediaPlayer", "stop failed", e);
        }
    }

    public void reset() {
        player.reset();
    }

    public void release() {
        player.release();
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setMuted(boolean mute) {
        float volume = mute ? 0f : 1f;
        player.setVolume(volume, volume);
    }

    public void setOnVideoSizeChangedListener(Runnable listener) {
        player.setOnVideoSizeChangedListener((mp, width, height) -> listener.run());
    }

    public long getDuration() {
        try {
            return player.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public long getCurrentPosition() {
        try {
            return player.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    public int getVideoHeight() {
        return player.getVideoHeight();
    }
}
