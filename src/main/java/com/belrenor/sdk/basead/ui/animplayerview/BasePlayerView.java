// Stand-in for the offer module's video player view: it plays the offer's video with MediaPlayer and reports the
// play to its listener, without drawing the frames.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.belrenor.adinfo.AdInfo;
import com.belrenor.model.PlayError;
import com.belrenor.offer.Offer;
import com.belrenor.options.PlayerOptions;

import java.util.List;

public class BasePlayerView extends FrameLayout {
    public interface PlayerListener {
        void onVideoError(PlayError error);

        void onVideoProgress(long currentMillis);

        void onVideoEnd();

        void onVideoUnmute();

        void onVideoClick();

        void onVideoStart();

        void onVideoSeek(int videoStatus);

        void onVideoResume();

        void onVideoMute();

        void onVideoProgressPercent(int progress);

        void onVideoPrepared(long milliseconds);
    }

    private static final int[] PERCENT_MARKS = {25, 50, 75};
    private static final long PROGRESS_INTERVAL = 250;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlayerListener listener;
    private MediaPlayer player;
    private boolean prepared;
    private boolean started;
    private boolean completed;
    private boolean mute;
    private int percentMarksSent;
    private int viewType;
    private boolean needInterruptRelease;

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) return;
            long position = getCurrentPosition();
            long length = getVideoLength();
            if (listener != null) {
                listener.onVideoProgress(position);
                while (length > 0 && percentMarksSent < PERCENT_MARKS.length
                        && position * 100 / length >= PERCENT_MARKS[percentMarksSent]) {
                    listener.onVideoProgressPercent(PERCENT_MARKS[percentMarksSent++]);
                }
            }
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public BasePlayerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (listener != null) listener.onVideoClick();
        });
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    public void init(Offer offer, AdInfo adInfo, boolean mute, List<Bitmap> bitmaps, PlayerOptions options) {
        this.mute = mute;
        if (offer == null || offer.getVideoUrl() == null) return;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            applyVolume();
            if (listener != null) listener.onVideoPrepared(mp.getDuration());
        });
        player.setOnCompletionListener(mp -> {
            completed = true;
            handler.removeCallbacks(progressTick);
            if (listener != null) listener.onVideoEnd();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            handler.removeCallbacks(progressTick);
            if (listener != null) listener.onVideoError(new PlayError("error " + what + ", " + extra));
            return true;
        });
        try {
            player.setDataSource(offer.getVideoUrl());
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onVideoError(new PlayError(String.valueOf(e.getMessage())));
        }
    }

    public boolean hasVideo() {
        return prepared;
    }

    public void start() {
        if (!prepared || player.isPlaying()) return;
        player.start();
        completed = false;
        if (listener != null) {
            if (started) listener.onVideoResume();
            else listener.onVideoStart();
        }
        started = true;
        handler.post(progressTick);
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            handler.removeCallbacks(progressTick);
        }
    }

    public void stop() {
        if (prepared) {
            handler.removeCallbacks(progressTick);
            player.stop();
            prepared = false;
        }
    }

    public void rePlayVideo() {
        if (!prepared) return;
        player.seekTo(0);
        started = false;
        percentMarksSent = 0;
        start();
    }

    public void release(int playProgress) {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    public boolean isPlayCompletion() {
        return completed;
    }

    public long getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public long getVideoLength() {
        return prepared ? player.getDuration() : 0;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public boolean isMute() {
        return mute;
    }

    private void applyVolume() {
        if (prepared) {
            float volume = mute ? 0f : 1f;
            player.setVolume(volume, volume);
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setNeedInterruptRelease(boolean needInterruptRelease) {
        this.needInterruptRelease = needInterruptRelease;
    }
}
