package com.seldenix.ssp.ad.utils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Named events inside the SDK: listeners register under a name and hear every post of it. */
public final class EventCenter {
    private static final EventCenter INSTANCE = new EventCenter();

    public interface EventListener2 {
        void onEvent();
    }

    private final Map<String, List<EventListener2>> listeners = new ConcurrentHashMap<>();

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    public void register(String name, EventListener2 listener) {
        listeners.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void unregister(String name, EventListener2 listener) {
        List<EventListener2> list = listeners.get(name);
        if (list != null) list.remove(listener);
    }

    public void post(String name) {
        List<EventListener2> list = listeners.get(name);
        if (list == null) return;
        for (EventListener2 listener : list) listener.onEvent();
    }
}
