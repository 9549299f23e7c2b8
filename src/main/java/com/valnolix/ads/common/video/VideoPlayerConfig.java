package com.valnolix.ads.common.video;

/**
 * How the player plays (playMode) and whether it plays with sound (soundMode).
 */
public class VideoPlayerConfig {
    public int playMode;
    public int soundMode;
}
