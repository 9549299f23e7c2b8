package com.welbetia.sdk.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.welbetia.sdk.media.VideoInfo;
import com.welbetia.sdk.media.VideoSurfaceListener;
import com.welbetia.sdk.player.AdPlayer;

/**
 * The SDK's video surface: a TextureView that plays a url on its player once the surface exists
 * (a url given before that waits in pendingUrl). Its player is set by the ad view, which owns it.
 */
public class AdVideoView extends TextureView {
    public final Object surfaceLock = new Object();
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public AdPlayer mediaPlayer;
    public String pendingUrl;
    public boolean mute;
    public boolean fitInside;
    public VideoInfo videoInfo;
    public int videoWidth;
    public int videoHeight;

    public AdVideoView(Context context) {
        this(context, null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(new VideoSurfaceListener(this));
    }

    public static Surface createSurface(AdPlayer player, SurfaceTexture surfaceTexture) {
        Surface surface = new Surface(surfaceTexture);
        player.setSurface(surface);
        return surface;
    }

    public void releaseSurface() {
        synchronized (surfaceLock) {
            if (surface != null) {
                surface.release();
                surface = null;
            }
        }
    }

    public void playUrl(String url) {
        synchronized (surfaceLock) {
            if (surface == null) {
                pendingUrl = url;
                return;
            }
        }
        AdPlayer player = mediaPlayer;
        player.setDataSource2(url);
        player.prepareAsync(() -> player.play(AdPlayer.StartReason.AUTOPLAY));
    }

    public void setMediaPlayer(AdPlayer player) {
        synchronized (surfaceLock) {
            mediaPlayer = player;
            if (player != null && surfaceTexture != null) {
                releaseSurface();
                surface = createSurface(player, surfaceTexture);
            }
        }
    }

    public void play(AdPlayer player, String url, boolean muted) {
        if (player != mediaPlayer) setMediaPlayer(player);
        setMute(muted);
        playUrl(url);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) mediaPlayer.setMuted(mute);
    }

    public void setFitInside(boolean fitInside) {
        this.fitInside = fitInside;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /** Keeps the video's aspect ratio: inside the view when fitInside, else filling it. */
    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        if (videoWidth <= 0 || videoHeight <= 0 || w <= 0 || h <= 0) return;
        boolean widthBound = (long) w * videoHeight <= (long) h * videoWidth;
        if (widthBound == fitInside) {
            setMeasuredDimension(w, (int) ((long) w * videoHeight / videoWidth));
        } else {
            setMeasuredDimension((int) ((long) h * videoWidth / videoHeight), h);
        }
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void resume() {
        if (mediaPlayer != null) mediaPlayer.resume();
    }

    public void stop() {
        pendingUrl = null;
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    /** Lets go of the player (its owner frees it) and of the surface. */
    public void release() {
        synchronized (surfaceLock) {
            if (mediaPlayer != null) mediaPlayer.setSurface(null);
            mediaPlayer = null;
            releaseSurface();
        }
    }
}
