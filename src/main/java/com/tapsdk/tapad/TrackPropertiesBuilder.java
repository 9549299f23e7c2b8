package com.tapsdk.tapad;

import java.util.HashMap;
import java.util.Map;

/** Builds a tracking event's properties: the ad's track data, id and type, then any further values. */
public final class TrackPropertiesBuilder {
    public final HashMap<String, Object> properties = new HashMap<>();

    public TrackPropertiesBuilder trackBackData(String trackBackData) {
        return put(trackBackData, "track_back_data");
    }

    public TrackPropertiesBuilder trackId(String trackId) {
        return put(trackId, "track_id");
    }

    public TrackPropertiesBuilder adType(AdType adType) {
        return put(adType != null ? adType.name() : null, "ad_type");
    }

    public TrackPropertiesBuilder put(Object value, String key) {
        if (value != null) {
            properties.put(key, value);
        }
        return this;
    }

    public TrackPropertiesBuilder putAll(Map<String, Object> values) {
        if (values != null) {
            properties.putAll(values);
        }
        return this;
    }

    public HashMap<String, Object> build() {
        return new HashMap<>(properties);
    }
}
