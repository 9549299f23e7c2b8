package com.tapsdk.tapad;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Hands each download event to the subscriber of its download id, on the main thread; keeps the last event and progress per id. */
public final class DownloadRegistry {
    private static final DownloadRegistry INSTANCE = new DownloadRegistry();

    public interface Subscriber {
        void onEvent(DownloadEvent event);
    }

    public final Map<String, Subscriber> subscribers = new ConcurrentHashMap<>();
    /** The notification listener per download id; kept past a cancel so the cancel still ends its notification. */
    public final Map<String, Subscriber> notificationListeners = new ConcurrentHashMap<>();
    public final Map<String, DownloadEvent> eventCache = new ConcurrentHashMap<>();
    public final Map<String, Integer> progressCache = new ConcurrentHashMap<>();

    public static DownloadRegistry getInstance() {
        return INSTANCE;
    }

    public void subscribe(String downloadId, Subscriber subscriber) {
        subscribers.put(downloadId, subscriber);
    }

    public void post(DownloadEvent event) {
        eventCache.put(event.downloadId, event);
        if (event.status == 1) {
            progressCache.put(event.downloadId, event.progress);
        }
        TapAdExecutors.mainHandler.post(() -> {
            Subscriber subscriber = subscribers.get(event.downloadId);
            if (subscriber != null) {
                subscriber.onEvent(event);
            }
            Subscriber notification = notificationListeners.get(event.downloadId);
            if (notification != null) {
                notification.onEvent(event);
            }
        });
    }
}
