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

    public HashMap<String, Object> toMap() {
        return new HashMap<>(params);
    }

    public EventBuilder setRequestId(String requestId) {
        return add(requestId, "request_id");
    }

    public EventBuilder setAdInfo(AdType adType) {
        return add(adType != null ? adType.name() : null, "ad_type");
    }

    public EventBuilder setRequestSessionKey(String sessionKey) {
        return add(sessionKey, "request_session_key");
    }

    /** The media's own parameters, kept under "custom_params" (addUserParams merges them into the event). */
    public EventBuilder setCustomParams(Map customParams) {
        return add(customParams, "custom_params");
    }

    /**
     * Merges the media's custom parameters into the event, except the given keys: the event's own values under
     * them are kept, and a custom value under them is dropped.
     */
    @SuppressWarnings("unchecked")
    public void addUserParams(String[] reservedKeys) {
        Object custom = params.get("custom_params");
        if (!(custom instanceof Map)) {
            return;
        }
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) custom).entrySet()) {
            String key = String.valueOf(entry.getKey());
            if (!java.util.Arrays.asList(reservedKeys).contains(key) && entry.getValue() != null) {
                params.put(key, entry.getValue());
            }
        }
    }
}
