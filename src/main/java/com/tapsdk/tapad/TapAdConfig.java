package com.tapsdk.tapad;

/** The media's settings for the SDK's init. */
public final class TapAdConfig {
    public long mMediaId;
    /** At least 64 characters: its halves key the media and the material trackers. */
    public String mMediaKey;
    public String mMediaVersion;
    public boolean mIsDebug;
}
