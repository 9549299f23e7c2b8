package com.tapsdk.tapad.internal.feed.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tapsdk.tapad.ExposureTracker;
import com.tapsdk.tapad.TapFeedAd;
import com.tapsdk.tapad.TapFeedAdImpl;
import com.tapsdk.tapad.VideoPlayer;
import com.tapsdk.tapad.VolumeState;
import com.tapsdk.tapad.feed.VideoOption;

import java.lang.ref.WeakReference;

/**
 * Plain stand-in for the network's feed video view: a solid view that keeps the play state the feed ad sets
 * (play, stop, pause under an overlay, resume) and plays no video of its own.
 */
public final class FeedAdVideoView extends FrameLayout {
    public VideoPlayer videoPlayer;
    public WeakReference<VideoPlayer> playerRef;
    public TapFeedAd.VideoAdListener videoAdListener;
    public VolumeState volumeState;
    public VideoOption videoOption;
    public ExposureTracker exposureHandler;
    public TapFeedAdImpl feedAd;
    public boolean inUserController;
    public boolean forbiddenPlay;
    public boolean volumeVisible = true;
    public boolean overlayShown;
    public boolean prepared;
    public boolean covered;
    public boolean scrolling;
    /** 0 idle, 2 playing, 3 paused, 4 stopped. */
    public int playState;

    public FeedAdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x2e, 0x7d, 0x32));
    }

    public void setVideoAdListener(TapFeedAd.VideoAdListener listener) {
        this.videoAdListener = listener;
    }

    public void setVolumeState(VolumeState volumeState) {
        this.volumeState = volumeState;
    }

    public void setVideoOption(VideoOption option) {
        this.videoOption = option;
    }

    public void setExposureHandler(ExposureTracker handler) {
        this.exposureHandler = handler;
    }

    public void bindFeedAd(TapFeedAdImpl feedAd) {
        this.feedAd = feedAd;
    }

    public boolean getInUserController() {
        return inUserController;
    }

    public void setInUserController(boolean inUserController) {
        this.inUserController = inUserController;
    }

    public void setFobiddenPlay(boolean forbidden) {
        this.forbiddenPlay = forbidden;
    }

    public void setVolumeVisible(boolean visible) {
        this.volumeVisible = visible;
    }

    public void openVolume() {
        if (volumeState != null) {
            volumeState.muted = false;
        }
    }

    public void closeVolume() {
        if (volumeState != null) {
            volumeState.muted = true;
        }
    }

    public void play() {
        if (!forbiddenPlay) {
            playState = 2;
        }
    }

    public void resume() {
        if (!forbiddenPlay && !overlayShown) {
            playState = 2;
        }
    }

    public void stopPlay() {
        playState = 4;
    }

    public void release() {
        playState = 0;
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        playerRef = null;
    }
}
