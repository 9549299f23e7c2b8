package com.tapsdk.tapad.feed;

/**
 * The host's options for a feed ad's video, built with its Builder.
 */
public final class VideoOption {

    public static final class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
