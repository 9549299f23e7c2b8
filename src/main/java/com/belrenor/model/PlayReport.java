package com.belrenor.model;

/** A report of one play of an offer's video (lengths and positions in seconds, positionMillis in ms). */
public class PlayReport {
    public int scene;
    public int behavior;
    public long videoLength;
    public long beginPosition;
    public long endPosition;
    public int playFromStart;
    public int playType;
    public int playToEnd;
    public int status;
    public long startTime;
    public long endTime;
    public long positionMillis;
    public int timeMark;
}
