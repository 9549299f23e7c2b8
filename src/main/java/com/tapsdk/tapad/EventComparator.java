package com.tapsdk.tapad;

import java.util.Comparator;

/**
 * Orders queued events oldest first.
 */
public final class EventComparator implements Comparator<AnalyticsEvent> {
    @Override
    public int compare(AnalyticsEvent a, AnalyticsEvent b) {
        return Long.compare(a.timestamp, b.timestamp);
    }
}
