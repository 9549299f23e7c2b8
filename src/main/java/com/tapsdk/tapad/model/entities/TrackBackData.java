package com.tapsdk.tapad.model.entities;

/**
 * The tracking data the ad server sends back with an answer.
 */
public final class TrackBackData {
    public String data;
    public String id;
    public String payload;
    public String extraType;
}
