package com.tapsdk.tapad;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a tracking event's properties on EventBuilder's parameters: the ad's track data, id and type, then any
 * further values (a null value is left out).
 */
public final class TrackPropertiesBuilder extends EventBuilder {

    public TrackPropertiesBuilder trackBackData(String trackBackData) {
        return put(trackBackData, "track_back_data");
    }

    public TrackPropertiesBuilder trackId(String trackId) {
        return put(trackId, "track_id");
    }

    public TrackPropertiesBuilder adType(AdType adType) {
        setAdInfo(adType);
        return this;
    }

    public TrackPropertiesBuilder put(Object value, String key) {
        add(value, key);
        return this;
    }

    public TrackPropertiesBuilder putAll(Map<String, Object> values) {
        if (values != null) {
            params.putAll(values);
        }
        return this;
    }

    public HashMap<String, Object> build() {
        return toMap();
    }
}
