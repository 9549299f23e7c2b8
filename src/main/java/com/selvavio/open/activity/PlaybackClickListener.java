/*
 * Click handler that starts the landing page's video. It makes no state check, so every tap calls
 * startPlayback again.
 */
package com.selvavio.open.activity;

import android.view.View;

/**
 * 开始播放视频
 */
public class PlaybackClickListener implements View.OnClickListener {

    public final LandingDownLoadActivity activity;

    public PlaybackClickListener(LandingDownLoadActivity landingDownLoadActivity) {
        activity = landingDownLoadActivity;
    }

    @Override
    public void onClick(View v) {
        activity.videoView.startPlayback();
    }

}
