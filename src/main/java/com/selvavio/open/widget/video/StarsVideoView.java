/*
 * Plays one video from a local file or a URL into this TextureView through a MediaPlayer, and
 * sizes its own ConstraintLayout parameters to fit the video. The player is created only when the
 * surface texture becomes available, so url, file and sourceType must be set before then.
 * Preparation finishes in onMediaPrepared, which seeks to savedPosition, may start playback and
 * applies the layout once. While playing, the view is listed by weak reference in the shared
 * ProgressHub tracker, whose poll task is posted with the first start and removed on a completion
 * that leaves the list empty.
 */
package com.selvavio.open.widget.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvavio.open.logging.StarsLog;
import com.selvavio.core.util.DensityUtils;
import com.selvavio.video.ProgressHub;
import com.selvavio.video.ProgressTracker;
import com.selvavio.video.VideoPlayerCallback;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Iterator;

public class StarsVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    /**
     * Picks the sizing branch in onMediaPrepared: 1, 3 and 4 each have their own rule, and any
     * other value uses the orientation branch.
     */
    public int mode = 1;

    public boolean prepared;
    public boolean playing;
    public boolean muted = true;
    public boolean pausedByFocus;
    public boolean attached;
    public boolean sizeApplied;
    /** Set once playback has reached its end. */
    public boolean completed;

    public int restartCount = 0;

    public AudioManager audioManager;
    public AudioManager.OnAudioFocusChangeListener focusListener;
    public VideoPlayerCallback playerCallback;

    public Surface surface;

    public StarsVideoView(Context context) {
        this(context, null);
    }

    public StarsVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarsVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
        // Focus is requested only here, once per construction; after releasePlayer abandons it, no
        // further focus changes reach handleFocusChange.
        requestAudioFocus(context);
    }

    @SuppressWarnings("deprecation")
    public final void requestAudioFocus(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focusListener = this::handleFocusChange;
        //noinspection deprecation
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        StarsLog.hiddenInPrint().d("onViewAttachedToWindow: 视图附着到窗口，自动播放");
        // Does nothing until the player is prepared; in that case onMediaPrepared starts playback
        // itself, because attached is now true.
        startPlayback();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        StarsLog.hiddenInPrint().d("onViewDetachedFromWindow: 视图从窗口分离，暂停播放");
        // Unlike a surface loss, detaching also resets savedPosition to 0, so a later player
        // starts from the beginning.
        releasePlayer();
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            // With no existing non-empty file and no URL there is nothing to play, so no player is
            // made.
            if ((file == null || !file.exists() || file.length() <= 0) && TextUtils.isEmpty(url))
                return;

            // The texture can become available again after being destroyed, so any older player
            // and surface are released first and only one of each is live.
            if (mediaPlayer != null) mediaPlayer.release();
            if (this.surface != null) this.surface.release();

            mediaPlayer = new MediaPlayer();
            // The surface size is captured here and reaches onMediaPrepared as the bounds used by
            // mode 4 and by the default branch.
            mediaPlayer.setOnPreparedListener(player -> onMediaPrepared(width, height, player));
            mediaPlayer.setOnCompletionListener(this::onPlaybackCompleted);
            mediaPlayer.setOnInfoListener(new PlaybackInfoListener());
            mediaPlayer.setOnErrorListener(new PlaybackErrorListener());

            try {

                // With no file the URL is always used; sourceType 1 reads the file through a file
                // Uri, and 2 passes the URL string.
                if (file == null) {
                    sourceType = 2;
                }
                if (sourceType == 1) {
                    mediaPlayer.setDataSource(getContext(), Uri.fromFile(file));
                } else if (sourceType == 2) {
                    mediaPlayer.setDataSource(url);
                }

                this.surface = new Surface(surface);
                mediaPlayer.setSurface(this.surface);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

                mediaPlayer.prepareAsync();
            } catch (IOException | IllegalArgumentException e) {
                StarsLog.e(e);
            }

            // Applies the current mute flag to the new player; setMuted alone changes nothing
            // until this runs.
            if (muted) mediaPlayer.setVolume(0f, 0f);
            else mediaPlayer.setVolume(1f, 1f);

        } catch (Throwable t) {
            StarsLog.e(t);
        }
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            // Keeps the position so the next player, created when the texture returns, seeks back
            // to it in onMediaPrepared.
            savedPosition = mediaPlayer.getCurrentPosition();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        playing = false;
        return true;
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }
        if (audioManager != null && focusListener != null) {
            audioManager.abandonAudioFocus(focusListener);
            focusListener = null;
            audioManager = null;
        }
        playing = false;
        prepared = false;
        savedPosition = 0;
        restartCount = 0;
    }

    public final void toggleMute() {
        // Without a player the flag stays unchanged, so a toggle made before playback is lost.
        if (mediaPlayer != null) {
            muted = !muted;
            if (muted) mediaPlayer.setVolume(0f, 0f);
            else mediaPlayer.setVolume(1f, 1f);
        }
    }

    public final void handleFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                startPlayback();
                break;
            // Both losses pause with false stored in pausedByFocus; any other focus change, such
            // as a duck request, leaves playback as it is.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                pausePlayback(false);
                break;
        }
    }

    public final void startPlayback() {
        // Returns early when the video is already playing or not yet prepared, so calls made
        // during preparation have no effect.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) return;
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
            if (playerCallback != null) {
                playerCallback.onVideoStart();
            }
            playing = true;
            // register for progress updates and start the shared ticker if it is idle
            ProgressTracker tracker = ProgressHub.tracker;
            synchronized (tracker) {
                // A new WeakReference is added on every start, so resuming after a pause lists
                // this view again; onPlaybackCompleted removes all entries pointing here. Holding
                // the tracker lock keeps the list and the running flag in step.
                tracker.views.add(new WeakReference<>(this));
                if (!tracker.running) {
                    tracker.running = true;
                    tracker.handler.post(tracker.pollTask);
                }
            }
        }
    }

    public final void pausePlayback(boolean autoPlay) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            savedPosition = mediaPlayer.getCurrentPosition();
            if (playerCallback != null) {
                playerCallback.onVideoPause();
            }
            pausedByFocus = autoPlay;
            playing = false;
        }
    }

    public final void onMediaPrepared(int width, int height, MediaPlayer player) {
        prepared = true;
        // Seeks to the saved position: 0 for a fresh view, or the point reached before the surface
        // was lost.
        player.seekTo(savedPosition);

        // If the view is not attached and autoPlay is off, playback waits for onAttachedToWindow
        // to call startPlayback.
        if (player.getDuration() > 0 && (autoPlay || attached)) {
            startPlayback();
        }

        // sizeApplied is never cleared, not even by releasePlayer, so the layout is computed once
        // per view even across new players.
        if (sizeApplied) return;

        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        // The cast requires the parent to be a ConstraintLayout; a height of 0 lets a
        // dimensionRatio set below derive the height from the width.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getLayoutParams();

        params.height = 0;

        if (mode == 1) {
            // Portrait videos get a width scaled to a 210 dp height: a 720 by 1280 video gives 1f
            // * 720 * 210 / 1280 = 118.125, cast to 118 dp.
            if (videoWidth < videoHeight) {
                params.width = DensityUtils.dpToPx(getContext(), (int) (1f * videoWidth * 210 / videoHeight));
            }
            params.dimensionRatio = videoWidth + ":" + videoHeight;
        } else if (mode == 3) {
            params.dimensionRatio = videoWidth + ":" + videoHeight;
        } else if (mode == 4) {
            // Fits the video inside the surface while keeping its aspect. A 1920 by 1080 video
            // (ratio 1.78) on a 1080 by 1920 surface has 0.5625 < 1.78, so the width stays 1080
            // and the height becomes 1080 / 1.78, about 607.
            float videoRatio = 1f * videoWidth / videoHeight;
            if (1f * width / height > videoRatio) {
                width = (int) (height * videoRatio);
            } else {
                height = (int) (width / videoRatio);
            }
            params.width = width;
            params.height = height;
        } else {
            // In portrait the view takes the surface size with no ratio; in landscape the height
            // is fixed and the ratio sets the width.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = width;
                params.height = height;
                params.dimensionRatio = null;
            } else {
                params.height = height;
                params.dimensionRatio = videoWidth + ":" + videoHeight;
            }
        }
        setLayoutParams(params);
        sizeApplied = true;
    }

    public final void onPlaybackCompleted(MediaPlayer player) {
        // Ignores a completion reported while the player has no duration or sits at position 0.
        if (mediaPlayer.getDuration() == 0 || mediaPlayer.getCurrentPosition() == 0) return;
        savedPosition = 0;
        player.seekTo(0);
        if (playerCallback != null) {
            playerCallback.onVideoComplete();
        }
        playing = false;
        completed = true;
        // drop this view and any collected ones; stop the ticker once nothing is left
        ProgressTracker tracker = ProgressHub.tracker;
        synchronized (tracker) {
            // Removes every entry for this view, including duplicates from repeated starts, so the
            // list cannot keep a finished view.
            Iterator<?> iterator = tracker.views.iterator();
            while (iterator.hasNext()) {
                StarsVideoView view = (StarsVideoView) ((WeakReference<?>) iterator.next()).get();
                if (view == this || view == null) {
                    iterator.remove();
                }
            }
            if (tracker.views.isEmpty() && tracker.running) {
                tracker.running = false;
                tracker.handler.removeCallbacks(tracker.pollTask);
            }
        }
        restartCount = 0;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setPlayerCallBack(VideoPlayerCallback mVideoCallback) {
        this.playerCallback = mVideoCallback;
    }

    /**
     * Returns the last stored position rather than asking the player. It is refreshed only on
     * pause, surface loss, completion and release, so it lags behind while the video plays.
     */
    public int getCurrentPosition() {
        return savedPosition;
    }

    public String url;
    public File file;
    public int sourceType;

    public int savedPosition = 0;

    public boolean autoPlay;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public MediaPlayer mediaPlayer;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
