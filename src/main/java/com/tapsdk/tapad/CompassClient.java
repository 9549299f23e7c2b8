package com.tapsdk.tapad;

/** The Compass observability client; config stays null until the media registers one. */
public final class CompassClient {
    public volatile Logger config;

    public static final class Holder {
        public static final CompassClient INSTANCE = new CompassClient();
    }
}
