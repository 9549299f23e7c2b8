package com.tapsdk.tapad;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Plain stand-in for the network's observability server client: it keeps the events it is handed, sends nothing. */
public final class ObservabilityReporter {
    public final String serverUrl;
    public final List<String> events;
    public final int queueSize;
    public final boolean debug;
    public final List<String> reported = new ArrayList<>();

    public ObservabilityReporter(Context context, String serverUrl, List<String> events, int queueSize, boolean debug) {
        this.serverUrl = serverUrl;
        this.events = events;
        this.queueSize = queueSize;
        this.debug = debug;
    }

    public synchronized void report(String eventId, Map<String, Object> params) {
        reported.add(eventId);
    }
}
