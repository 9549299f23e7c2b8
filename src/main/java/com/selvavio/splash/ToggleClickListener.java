package com.selvavio.splash;

import android.view.View;

/**
 * The sound button turns the video's sound on or off.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final SplashAdView view;

    public ToggleClickListener(SplashAdView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.soundButton.setSelected(!view.soundButton.isSelected());
        view.videoView.toggleMute();
    }
}
