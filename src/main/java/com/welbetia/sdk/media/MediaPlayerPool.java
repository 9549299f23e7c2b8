package com.welbetia.sdk.media;

import android.content.Context;

import com.welbetia.sdk.player.AdPlayer;

/**
 * Hands out the SDK's players and takes them back: the players in use are kept in the process's
 * PlayerRegistry; a released player is stopped and freed.
 */
public final class MediaPlayerPool {
    private static final MediaPlayerPool INSTANCE = new MediaPlayerPool();

    private MediaPlayerPool() {
    }

    public static MediaPlayerPool getInstance(Context context) {
        if (PlayerRegistry.instance == null) {
            synchronized (PlayerRegistry.class) {
                if (PlayerRegistry.instance == null) PlayerRegistry.instance = new PlayerRegistry(context);
            }
        }
        return INSTANCE;
    }

    public AdPlayer acquire() {
        PlayerRegistry registry = PlayerRegistry.instance;
        AdPlayer player = new AdMediaPlayer(registry.context);
        registry.players.add(player);
        return player;
    }

    public void release(AdPlayer player) {
        if (player != null && PlayerRegistry.instance.players.remove(player)) {
            player.release();
        }
    }
}
