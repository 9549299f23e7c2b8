/*
 * Holds the application context, a thread-safe queue of AdPlayer instances and a counter that
 * starts at 0; a static volatile field can hold one shared registry.
 */
package com.welbetia.sdk.media;

import android.content.Context;

import com.welbetia.sdk.player.AdPlayer;

import java.util.concurrent.atomic.AtomicInteger;

public final class PlayerRegistry {
    public final Context context;
    public final java.util.concurrent.ConcurrentLinkedQueue<AdPlayer> players;
    public final AtomicInteger counter;

    public static volatile PlayerRegistry instance;

    public PlayerRegistry(Context context) {
        this.context = context.getApplicationContext();
        this.players = new java.util.concurrent.ConcurrentLinkedQueue<>();
        this.counter = new AtomicInteger(0);
    }

}
