package com.welbetia.sdk.event;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers an ad's events to the subscribers registered for that ad, on the posting thread.
 */
public final class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    public interface Subscriber {
        void onEvent(Object event);
    }

    private final Map<Object, List<Subscriber>> subscribers = new WeakHashMap<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribe(Object ad, Subscriber subscriber) {
        List<Subscriber> list = subscribers.get(ad);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            subscribers.put(ad, list);
        }
        list.add(subscriber);
    }

    public synchronized void unsubscribe(Object ad) {
        subscribers.remove(ad);
    }

    public void post(Object ad, Object event) {
        List<Subscriber> list;
        synchronized (this) {
            list = subscribers.get(ad);
        }
        if (list == null) return;
        for (Subscriber subscriber : list) {
            subscriber.onEvent(event);
        }
    }
}
