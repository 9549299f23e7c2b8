package com.belrenor.model;

/** What a tracking event of the player carries. */
public class PlayData {
    public PlayReport playReport;
    public PlayConfig playConfig;
}
