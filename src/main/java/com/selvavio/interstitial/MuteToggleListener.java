/*
 * Toggles sound on the interstitial video: each click flips the sound button's selected state and
 * switches the video view's mute.
 */
package com.selvavio.interstitial;

import android.view.View;
import android.widget.ImageView;

public final class MuteToggleListener implements View.OnClickListener {
    public final InterstitialAdDialog host;

    public MuteToggleListener(InterstitialAdDialog ctx) {
        host = ctx;
    }

    @Override
    public final void onClick(View v) {
        ImageView soundButton = host.soundButton;
        // Both are flipped on every click, so they stay matched only as long as they started
        // matched.
        soundButton.setSelected(!soundButton.isSelected());
        host.videoView.toggleMute();
    }
}
