/*
 * Switches the video's mute state from the landscape sound button and flips the button's selected
 * state with it.
 */
package com.selvavio.open.activity;

import android.view.View;

/**
 * 音量切换 开和关
 */
public class ToggleSelectClickListener implements View.OnClickListener {

    public final LandingDownLoadActivity activity;

    public ToggleSelectClickListener(LandingDownLoadActivity landingDownLoadActivity) {
        activity = landingDownLoadActivity;
    }

    @Override
    public void onClick(View v) {
        activity.landSoundButton.setSelected(!activity.landSoundButton.isSelected());
        // The button state and the player's mute state are toggled separately, so they stay
        // matched only if they start matched.
        activity.videoView.toggleMute();
    }

}
