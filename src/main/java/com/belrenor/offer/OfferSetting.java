package com.belrenor.offer;

import java.util.Map;

/** The server's settings of an offer: tracking urls by play second. */
public class OfferSetting {
    private final Map<Integer, String> timeTrackingMap;

    public OfferSetting(Map<Integer, String> timeTrackingMap) {
        this.timeTrackingMap = timeTrackingMap;
    }

    public Map<Integer, String> getTimeTrackingMap() {
        return timeTrackingMap;
    }
}
