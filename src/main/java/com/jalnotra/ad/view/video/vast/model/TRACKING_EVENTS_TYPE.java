package com.jalnotra.ad.view.video.vast.model;

/** The VAST tracking events that the player's progress tasks report. */
public enum TRACKING_EVENTS_TYPE {
	start, firstQuartile, midpoint, thirdQuartile, complete
}
