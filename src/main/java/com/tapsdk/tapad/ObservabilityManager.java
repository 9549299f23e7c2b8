package com.tapsdk.tapad;

import android.content.Context;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.HashMap;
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

    /** An ad event: the ad's track-back payload and track id go along with the event's params. */
    public void track(String payload, String trackId, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("track_back_data", payload);
        event.put("track_id", trackId);
        track("ad_event", event);
    }

    public void track(String payload, String trackId, AdType adType, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("ad_type", adType.name());
        track(payload, trackId, event);
    }

    public void track(AdType adType, AdInfo adInfo, Map<String, Object> params) {
        track(adInfo.trackBackData != null ? adInfo.trackBackData.payload : null, adInfo.trackId, adType, params);
    }

    /** An exposure held for duration ms at the given visible percent. */
    public void track(String payload, String trackId, int percent, long duration, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("visible_percent", percent);
        event.put("duration", duration);
        track(payload, trackId, event);
    }

    public void trackUserClick(String payload, String trackId, AdType adType, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("event", "user_click");
        track(payload, trackId, adType, event);
    }

    public void trackDeeplinkStart(String trackBackId, String trackId, String link) {
        trackLink("deeplink_start", trackBackId, trackId, link, null);
    }

    public void trackDeeplinkSuccess(String trackBackId, String trackId, String link) {
        trackLink("deeplink_success", trackBackId, trackId, link, null);
    }

    public void trackDeeplinkFailure(String trackBackId, String trackId, String link, String reason) {
        trackLink("deeplink_failure", trackBackId, trackId, link, reason);
    }

    public void trackMiniProgramLaunch(String trackBackId, String trackId, String appId, String userName,
            String path, String packageName, String mode) {
        Map<String, Object> event = new HashMap<>();
        event.put("app_id", appId);
        event.put("user_name", userName);
        event.put("path", path);
        event.put("package_name", packageName);
        event.put("mode", mode);
        event.put("event", "mini_program_launch");
        track(trackBackId, trackId, event);
    }

    public void trackMiniProgramFallback(String trackBackId, String trackId, String reason, String fallback) {
        trackLink("mini_program_fallback", trackBackId, trackId, fallback, reason);
    }

    private void trackLink(String name, String trackBackId, String trackId, String link, String reason) {
        Map<String, Object> event = new HashMap<>();
        event.put("event", name);
        event.put("link", link);
        if (reason != null) {
            event.put("reason", reason);
        }
        track(trackBackId, trackId, event);
    }

    public void reportEvent(String eventId, Map<String, Object> params) {
        track(eventId, params);
    }

    public void report(String payload, String trackId, Map<String, Object> params) {
        track(payload, trackId, params);
    }

    public void report(String payload, String trackId, int percent, long duration, Map<String, Object> params) {
        track(payload, trackId, percent, duration, params);
    }

    public void report(String payload, String trackId, AdType adType, Map<String, Object> params) {
        track(payload, trackId, adType, params);
    }

    public void report(String payload, String trackId, AdType adType, String extraType, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("extra_type", extraType);
        track(payload, trackId, adType, event);
    }

    public void report(String payload, String trackId, AdType adType, String closeType, String closeComponent,
            Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("close_type", closeType);
        event.put("close_component", closeComponent);
        track(payload, trackId, adType, event);
    }

    /** A dialog's event (shown, clicked, closed) with the dialog's type and id. */
    public void trackDialogEvent(String payload, String trackId, String dialogType, String dialogId, String action,
            boolean success) {
        Map<String, Object> event = new HashMap<>();
        event.put("dialog_type", dialogType);
        event.put("dialog_id", dialogId);
        event.put("action", action);
        event.put("success", success);
        track(payload, trackId, event);
    }
}
