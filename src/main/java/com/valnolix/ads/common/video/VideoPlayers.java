package com.valnolix.ads.common.video;

import android.content.Context;

/**
 * Creates the player of the given type; there is one kind of player here.
 */
public final class VideoPlayers {
    private VideoPlayers() {
    }

    public static VideoPlayerView create(Context context, int type) {
        return new VideoPlayerView(context);
    }
}
