package com.tapsdk.tapad;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.HashMap;

/**
 * An ad video's player over the platform MediaPlayer: its events go to the listener, and its start is tracked with
 * the ad's track data and scene.
 */
public final class TrackedMediaPlayer {
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    public final String trackData;
    public final String trackId;
    public final String scene;

    public TrackedMediaPlayer(PlayerEventListener listener, String trackData, String trackId, String scene) {
        this.trackData = trackData;
        this.trackId = trackId;
        this.scene = scene;
        mediaPlayer.setOnPreparedListener(listener);
        mediaPlayer.setOnErrorListener(listener);
    }

    public void setDataSource(Context context, Uri uri) throws IOException {
        mediaPlayer.setDataSource(context, uri);
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene", scene);
        ObservabilityManager.getInstance().track(trackData, trackId, params);
    }

    public void pause() {
        mediaPlayer.pause();
    }

    public void release() {
        mediaPlayer.release();
    }
}
