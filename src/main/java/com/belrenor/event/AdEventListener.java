package com.belrenor.event;

import java.util.HashMap;
import java.util.Map;

/** Receives the player's ad events; extras set before an event travel with it. */
public abstract class AdEventListener {
    private final Map<String, Object> extras = new HashMap<>();
    private long videoLength;

    public abstract void onEvent(int event);

    public void putExtras(Map<String, Object> extra) {
        extras.putAll(extra);
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }
}
