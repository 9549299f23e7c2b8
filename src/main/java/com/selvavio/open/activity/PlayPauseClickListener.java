/*
 * Toggles video playback from the landscape pause button, using the button's selected state to
 * track whether video is playing.
 */
package com.selvavio.open.activity;

import android.view.View;

/**
 * 播放暂停 图标
 */
public class PlayPauseClickListener implements View.OnClickListener {

    public final LandingDownLoadActivity activity;

    public PlayPauseClickListener(LandingDownLoadActivity landingDownLoadActivity) {
        this.activity = landingDownLoadActivity;
    }

    @Override
    public void onClick(View v) {
        // Selected means playing, so a tap pauses. Unselected means stopped, so a tap starts
        // playback.
        if (activity.landPauseButton.isSelected()) {
            activity.videoView.pausePlayback(true);
        } else {
            activity.videoView.startPlayback();
        }
        // The state is flipped after the player call, so it matches the new playback state.
        activity.landPauseButton.setSelected(!activity.landPauseButton.isSelected());
    }
}
