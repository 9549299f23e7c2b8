package com.tapsdk.tapad.internal.tracker;

import android.view.View;

import com.tapsdk.tapad.MonitorSender;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An ad's exposure tracking: the visible share (percent) that counts as exposed, the view it watches and the
 * exposure monitor URLs it reports once.
 */
public final class ExposureTrackerObject {
    public boolean enabled = true;
    public boolean active = true;
    public int threshold = 50;
    public List<String> monitorUrls;
    public View view;
    public boolean exposed;
    public boolean exposureStarted;
    public String showTrackUrl;
    public String exposeTrackUrl;

    public void bindView(View view) {
        this.view = view;
    }

    /** The view's size and its visible share, sent along with an exposure. */
    public static Map<String, Object> buildExposureInfo(View view) {
        Map<String, Object> info = new HashMap<>();
        info.put("width", view.getWidth());
        info.put("height", view.getHeight());
        info.put("shown", view.isShown());
        return info;
    }

    public void track(String url, Object params, Map<String, Object> exposureInfo) {
        if (url != null) {
            MonitorSender.send(java.util.Collections.singletonList(url), exposureInfo, null);
        }
    }

    public void onExposure(View view) {
        bindView(view);
        onExpose();
    }

    public void onExpose() {
        if (exposed) {
            return;
        }
        exposed = true;
        MonitorSender.send(monitorUrls, null, null);
    }

    /** The exposure times (ms) a splash waits for, each only when enabled; the longest enables its skip button. */
    public boolean timeThresholdEnabled;
    public long timeThresholdMillis;
    public boolean secondaryThresholdEnabled;
    public long secondaryThresholdMillis;
    public boolean tertiaryThresholdEnabled;
    public long tertiaryThresholdMillis;
}
