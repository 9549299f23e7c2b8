package com.tapsdk.tapad;

/** One half of the media key with the media id and key version, as the request interceptors send them. */
public final class MediaKeyConfig {
    public volatile long mediaId;
    public volatile String key;
    public volatile String version;

    public MediaKeyConfig(long mediaId, String key, String version) {
        update(mediaId, key, version);
    }

    public void update(long mediaId, String key, String version) {
        this.mediaId = mediaId;
        this.key = key;
        this.version = version;
    }
}
