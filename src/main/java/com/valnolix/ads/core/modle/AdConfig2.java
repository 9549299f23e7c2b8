package com.valnolix.ads.core.modle;

/**
 * How an ad is shown: its material (2 = video), the player and its play and sound modes.
 */
public class AdConfig2 {
    public int materialType;
    public int videoPlayerType;
    public int playMode;
    public int soundMode;
}
