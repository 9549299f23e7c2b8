package com.welbetia.sdk.media;

import android.content.Context;

import com.welbetia.sdk.player.AdPlayer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Hands out the SDK's players and takes them back: a released player is stopped and freed.
 */
public final class MediaPlayerPool {
    private static volatile MediaPlayerPool instance;
    private final Context context;
    public final Set<AdPlayer> inUse = new CopyOnWriteArraySet<>();

    private MediaPlayerPool(Context context) {
        this.context = context;
    }

    public static MediaPlayerPool getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaPlayerPool.class) {
                if (instance == null) instance = new MediaPlayerPool(context.getApplicationContext());
            }
        }
        return instance;
    }

    public AdPlayer acquire() {
        AdPlayer player = new AdMediaPlayer(context);
        inUse.add(player);
        return player;
    }

    public void release(AdPlayer player) {
        if (player != null && inUse.remove(player)) {
            player.release();
        }
    }
}
