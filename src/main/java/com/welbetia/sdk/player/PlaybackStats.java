package com.welbetia.sdk.player;

/**
 * What one player has played: the last start and end reasons, the last play's start time and length,
 * the plays since autoplay, and the total time played.
 */
public final class PlaybackStats {
    public String startReason;
    public long startTimeMs;
    public long elapsedMs;
    public int replayCount;
    public String endReason;
    public long totalPlayMs;
}
