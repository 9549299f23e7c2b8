package com.tapsdk.tapad;

import java.util.HashMap;
import java.util.Map;

/** Builds an observability event's parameters. */
public class EventBuilder {
    public final HashMap<String, Object> params = new HashMap<>();

    public EventBuilder add(Object value, String key) {
        if (value != null) {
            params.put(key, value);
        }
        return this;
    }

    public Map<String, Object> toMap() {
        return new HashMap<>(params);
    }
}
