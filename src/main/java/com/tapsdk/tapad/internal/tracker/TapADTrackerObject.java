package com.tapsdk.tapad.internal.tracker;

import android.view.View;

import com.tapsdk.tapad.MonitorSender;
import com.tapsdk.tapad.MonitorUrlBuilder;

import java.util.List;

/**
 * An ad's trackers: its exposure tracking, its click monitor URLs, and the callback run when the ad is closed.
 */
public final class TapADTrackerObject {
    public ExposureTrackerObject exposureTracker;
    public List<String> clickMonitorUrls;
    public Runnable onCloseCallback;
    /** The click of the ad's view, set by its banner component. */
    public View.OnClickListener callback;

    public void reportClick(int triggerType) {
        MonitorSender.send(MonitorUrlBuilder.build(triggerType, clickMonitorUrls), null, null);
    }

    /** Told when the ad's show counts as valid (the splash sets it). */
    public Runnable validShowCallback;
}
