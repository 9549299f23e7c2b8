/*
 * Pauses, resumes or releases the feed ad's video when an overlay opens, closes or is destroyed.
 * Each callback finds the video view registered in feedAd.videoViews under the current interaction
 * container. It returns silently when the container or the view is missing. The overlayShown flag
 * set here is shared state on the video view.
 */
package com.tapsdk.tapad;

import android.view.ViewGroup;

import com.tapsdk.tapad.internal.feed.views.FeedAdVideoView;
import com.tapsdk.tapad.internal.ui.overlay.OverlayController;

public final class FeedVideoOverlayListener implements OverlayController.Listener {
    public final TapFeedAdImpl feedAd;

    public FeedVideoOverlayListener(TapFeedAdImpl feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public final void onPause() {
        TapFeedAdImpl feedAdImpl = this.feedAd;
        ViewGroup container = feedAdImpl.interactionContainer;
        if (container == null) {
            return;
        }
        FeedAdVideoView videoView = feedAdImpl.videoViews.get(container);
        if (videoView == null) {
            return;
        }
        // The flag is set before the pause attempt, so it is recorded even when there is no player
        // or the player throws.
        videoView.overlayShown = true;

        // 正在播放时暂停视频
        try {
            VideoPlayer player = videoView.videoPlayer;
            if (player != null && player.mediaPlayer.isPlaying()) {
                player.pause();
                // The state is changed only when a pause actually happened; a player that was not
                // playing keeps its state.
                videoView.playState = 3;
            }
        } catch (Exception e) {
            // Exceptions from the player are swallowed, so the overlay callback itself never
            // fails.
            e.getMessage();
        }
    }

    @Override
    public final void onResume() {
        TapFeedAdImpl feedAdImpl = this.feedAd;
        ViewGroup container = feedAdImpl.interactionContainer;
        if (container == null) {
            return;
        }
        FeedAdVideoView videoView = feedAdImpl.videoViews.get(container);
        if (videoView == null) {
            return;
        }
        videoView.overlayShown = false;

        // Resumes only a video that was prepared and is neither covered nor scrolling, so closing
        // the overlay does not restart a hidden or moving video.
        if (videoView.prepared &&
            !videoView.covered &&
            !videoView.scrolling) {
            videoView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        TapFeedAdImpl feedAdImpl = this.feedAd;
        ViewGroup container = feedAdImpl.interactionContainer;
        if (container != null) {
            FeedAdVideoView videoView = feedAdImpl.videoViews.get(container);
            if (videoView != null) {
                // Destroy releases the view but leaves overlayShown as it was.
                videoView.release();
            }
        }
    }
}
