package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;

/** The base of the player styles with an animation around the video. */
public class BaseAnimPlayerView extends BasePlayerView {
    public BaseAnimPlayerView(Context context) {
        super(context);
    }
}
