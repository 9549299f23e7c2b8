package com.welbetia.sdk.player;

import android.view.Surface;

/**
 * The SDK's video player: plays one data source on a surface and tells its listeners the player's
 * start, play, pause, end ("complete", "stopped" or "error"), progress and video size.
 */
public interface AdPlayer {

    interface OnStartListener2 {
        void onStart();
    }

    interface OnPlayListener {
        void onPlay();
    }

    interface OnPauseListener {
        void onPause();
    }

    interface OnEndListener {
        void onEnd(String reason);
    }

    interface OnPlayingListener {
        void onPlaying(long positionMs);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    /** Why a play started; its value goes into the playback stats. */
    enum StartReason {
        AUTOPLAY("autoplay"),
        REPLAY("replay");

        private final String value;

        StartReason(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Why a play ended; its value goes into the playback stats. */
    enum EndReason {
        COMPLETE("complete"),
        STOPPED("stopped"),
        ERROR("error");

        private final String value;

        EndReason(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    void setDataSource2(String path);

    long getDuration();

    void release();

    void play(StartReason startReason);

    void endWithReason(EndReason endReason);

    void setSurface(Surface surface);

    void setOnStartListener(OnStartListener2 listener);

    void setOnPauseListener(OnPauseListener listener);

    void setOnPlayListener(OnPlayListener listener);

    void setOnEndListener(OnEndListener listener);

    void setPlayingListener(OnPlayingListener listener, int intervalMs);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void start();

    void resume();

    void pause();

    void stop();

    void reset();

    boolean prepareAsync(Runnable result);

    void setMuted(boolean mute);

    String getState();

    void setState(String state);
}
