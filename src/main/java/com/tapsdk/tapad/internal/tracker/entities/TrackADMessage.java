package com.tapsdk.tapad.internal.tracker.entities;

import java.util.HashMap;

/**
 * One tracking event as the tracker thread queues it: name, custom properties, and the app key and channel
 * it is reported under.
 */
public final class TrackADMessage {
    public static volatile String tapTrackAppKey;
    public static volatile String tapTrackChannel;

    public final String eventName;
    public final HashMap customProperties;
    public final String appKey;
    public final String channel;

    public TrackADMessage(String eventName, HashMap customProperties, String appKey, String channel) {
        this.eventName = eventName;
        this.customProperties = customProperties;
        this.appKey = appKey;
        this.channel = channel;
    }
}
