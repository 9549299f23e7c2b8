package com.selvavio.nativeexpress;

import android.view.View;
import android.widget.ImageView;

public final class ToggleSelectClickListener implements View.OnClickListener {
    public final NativeExpressView owner;
    public final ImageView toggleView;

    public ToggleSelectClickListener(NativeExpressView owner, ImageView imageView) {
        this.owner = owner;
        this.toggleView = imageView;
    }

    @Override
    public void onClick(View view) {
        // The selected state flips with every toggleMute call, so the icon follows mute only while
        // nothing else toggles either.
        toggleView.setSelected(!toggleView.isSelected());
        owner.videoView.toggleMute();
    }
}
