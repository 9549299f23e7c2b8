/*
 * Click handler that flips the sound icon's selected state and toggles mute on the activity's
 * current video view.
 */
package com.selvavio.open.widget.ad.reward;

import android.view.View;
import android.widget.ImageView;

import com.selvavio.open.widget.video.StarsVideoView;

public final class SoundToggleListener implements View.OnClickListener {
  public final RewardActivity activity;

  public final ImageView soundView;

  public SoundToggleListener(RewardActivity activity, ImageView soundView) {
    this.activity = activity;
    this.soundView = soundView;
  }

  @Override
  public void onClick(View v) {
    soundView.setSelected(!soundView.isSelected());
    // The video view is read from the activity on each click, so a view created after this
    // listener is still toggled; a null view is skipped.
    StarsVideoView videoView = activity.videoView;
    if (videoView != null) {
      videoView.toggleMute();
    }
  }
}
