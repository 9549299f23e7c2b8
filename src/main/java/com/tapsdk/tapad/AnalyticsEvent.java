package com.tapsdk.tapad;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * One queued analytics event, as EventStore keeps it (one JSON object per event).
 */
public final class AnalyticsEvent {
    public String countlyKey;
    public HashMap segmentation;
    public HashMap metrics;
    public HashMap userProps;
    public HashMap customProps;
    public HashMap customMap;
    public long timestamp;
    public int hour;
    public int dow;
    public int count;
    public double sum;
    public double duration;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", countlyKey);
            json.put("timestamp", timestamp);
            json.put("hour", hour);
            json.put("dow", dow);
            json.put("count", count);
            json.put("sum", sum);
            json.put("dur", duration);
            putMap(json, "segmentation", segmentation);
            putMap(json, "metrics", metrics);
            putMap(json, "user_props", userProps);
            putMap(json, "custom_props", customProps);
            putMap(json, "custom_map", customMap);
        } catch (JSONException ignored) {
        }
        return json;
    }

    /** Null for an object without a key. */
    public static AnalyticsEvent fromJson(JSONObject json) {
        String key = json.optString("key", "");
        if (key.isEmpty()) return null;
        AnalyticsEvent event = new AnalyticsEvent();
        event.countlyKey = key;
        event.timestamp = json.optLong("timestamp");
        event.hour = json.optInt("hour");
        event.dow = json.optInt("dow");
        event.count = json.optInt("count");
        event.sum = json.optDouble("sum", 0.0);
        event.duration = json.optDouble("dur", 0.0);
        event.segmentation = getMap(json, "segmentation");
        event.metrics = getMap(json, "metrics");
        event.userProps = getMap(json, "user_props");
        event.customProps = getMap(json, "custom_props");
        event.customMap = getMap(json, "custom_map");
        return event;
    }

    static void putMap(JSONObject json, String name, HashMap map) throws JSONException {
        if (map != null) json.put(name, new JSONObject(map));
    }

    static HashMap getMap(JSONObject json, String name) {
        JSONObject obj = json.optJSONObject(name);
        if (obj == null) return null;
        HashMap<String, Object> map = new HashMap<>();
        for (Iterator<String> it = obj.keys(); it.hasNext(); ) {
            String k = it.next();
            map.put(k, obj.opt(k));
        }
        return map;
    }

    /** The same event: same key, time and segmentation. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AnalyticsEvent)) return false;
        AnalyticsEvent e = (AnalyticsEvent) o;
        return countlyKey.equals(e.countlyKey) && timestamp == e.timestamp
                && (segmentation == null ? e.segmentation == null : segmentation.equals(e.segmentation));
    }

    @Override
    public int hashCode() {
        return countlyKey.hashCode() ^ Long.hashCode(timestamp);
    }
}
