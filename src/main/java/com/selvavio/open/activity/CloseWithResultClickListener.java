/*
 * Click handler that pauses the landing page's video, returns its current playback position to the
 * caller as the "currentPosition" extra, and then closes the page.
 */
package com.selvavio.open.activity;

import android.content.Intent;
import android.view.View;

/**
 * 暂停视频，带回播放位置后关闭页面
 */
public class CloseWithResultClickListener implements View.OnClickListener {

    public final LandingDownLoadActivity activity;

    public CloseWithResultClickListener(LandingDownLoadActivity landingDownLoadActivity) {
        activity = landingDownLoadActivity;
    }

    @Override
    public void onClick(View v) {
        // Playback is paused before the position is read, so the value returned is where the video
        // stopped.
        activity.videoView.pausePlayback(false);
        Intent intent = new Intent();
        intent.putExtra("currentPosition", activity.videoView.getCurrentPosition());
        // -1 is the value of Activity.RESULT_OK, so the caller receives a successful result that
        // carries the position.
        activity.setResult(-1, intent);
        activity.finish();
    }


}
