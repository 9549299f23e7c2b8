package com.tapsdk.tapad;

import android.content.Context;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the SDK's events to its reporters; events tracked before the first reporter is added wait in earlyEvents. */
public final class ObservabilityManager {
    private static final ObservabilityManager INSTANCE = new ObservabilityManager();

    public volatile boolean enabled = false;
    public volatile boolean debugMode = false;
    public volatile boolean ready = false;
    public volatile Context appContext;
    public volatile OfflineArchive offlineArchive;
    public final CopyOnWriteArrayList<ObservabilityReporter> clients = new CopyOnWriteArrayList<>();
    public final Queue<PendingEvent> earlyEvents = new ConcurrentLinkedQueue<>();

    public static ObservabilityManager getInstance() {
        return INSTANCE;
    }

    public void track(String eventId, Map<String, Object> params) {
        if (!ready) {
            earlyEvents.add(new PendingEvent(eventId, params, System.currentTimeMillis()));
            return;
        }
        dispatch(eventId, params);
    }

    public void trackEvent(String eventId, Map<String, Object> params) {
        track(eventId, params);
    }

    public void report(String eventId, Map<String, Object> params) {
        track(eventId, params);
    }

    public void dispatch(String eventId, Map<String, Object> params) {
        if (!enabled) {
            return;
        }
        for (ObservabilityReporter client : clients) {
            client.report(eventId, params);
        }
    }

    public static final class PendingEvent {
        public final String eventId;
        public final Map<String, Object> params;
        public final long cacheTime;

        public PendingEvent(String eventId, Map<String, Object> params, long cacheTime) {
            this.eventId = eventId;
            this.params = params;
            this.cacheTime = cacheTime;
        }
    }
}
