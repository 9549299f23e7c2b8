/*
 * Keeps the observability settings (server URL, event names, queue size) in the private
 * "tapad_observability" SharedPreferences file. save cleans its input, falls back to the
 * constructor's defaults and writes the three keys with apply. load reads them back and returns
 * null until a non-blank server URL has been stored. Event names are stored as one comma-joined
 * string and split again on load. sanitize trims them and drops blank entries in both directions.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * SharedPreferences backed observability configuration store.
 */
public final class ObservabilityConfigStore {
    public final SharedPreferences preferences;
    public final String defaultServerUrl;
    public final int defaultQueueSize;

    public ObservabilityConfigStore(Context context, String serverUrl) {
        Context appContext = context.getApplicationContext();
        // The application context is used for the preferences; if it is null, construction fails.
        if (appContext == null) {
            throw new IllegalStateException("applicationContext is null");
        }
        // A null or whitespace-only URL such as "  " is rejected; any other URL is stored trimmed.
        String trimmed = serverUrl != null ? serverUrl.trim() : "";
        if (trimmed.isEmpty()) {
            throw new IllegalArgumentException("defaultServerUrl is required");
        }
        SharedPreferences prefs = appContext.getSharedPreferences(
                "tapad_observability", Context.MODE_PRIVATE);
        this.preferences = prefs;
        this.defaultServerUrl = trimmed;
        // The fallback used whenever a given or stored queue size is 0 or negative.
        this.defaultQueueSize = 1;
    }

    /**
     * Persists configuration supplied externally.
     */
    public final void save(String serverUrl, List eventList, int queueSize) {
        // Elements of the raw list are read as Strings by sanitize, so a non-String element
        // throws. A blank URL falls back to the default.
        String sanitizedServer = isBlank(serverUrl) ? defaultServerUrl : serverUrl.trim();
        List<String> sanitizedEvents = sanitize(eventList);
        // 0 or -3 is stored as 1; 20 is kept.
        int sanitizedQueueSize = queueSize > 0 ? queueSize : defaultQueueSize;
        if (sanitizedEvents == null) {
            sanitizedEvents = Collections.emptyList();
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("compass_server", sanitizedServer);
        String joinedEvents;
        if (sanitizedEvents != null && !sanitizedEvents.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            // A name that contains a comma will come back from load as several names.
            for (String event : sanitizedEvents) {
                if (isBlank(event)) {
                    continue;
                }
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(event);
            }
            joinedEvents = builder.toString();
        } else {
            joinedEvents = "";
        }
        editor.putString("compass_events", joinedEvents);
        editor.putInt("compass_queue_size", sanitizedQueueSize);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following load already sees these values.
        editor.apply();
    }

    /**
     * Loads persisted configuration.
     *
     * @return {@link ObservabilityConfig} or {@code null} if not configured.
     */
    public final ObservabilityConfig load() {
        // A missing or blank URL means nothing has been configured, and load returns null.
        String serverUrl = preferences.getString("compass_server", null);
        if (isBlank(serverUrl)) {
            return null;
        }
        String rawEvents = preferences.getString("compass_events", null);
        // Splitting "a, b,,c" gives "a", " b", "" and "c", and sanitize turns these into [a, b,
        // c].
        List<String> events = rawEvents == null || rawEvents.isEmpty()
                ? Collections.emptyList()
                : sanitize(java.util.Arrays.asList(rawEvents.split(String.valueOf(','))));
        int queueSize = preferences.getInt("compass_queue_size", defaultQueueSize);
        // A stored size that is not positive falls back to the default, just as in save.
        if (queueSize <= 0) {
            queueSize = defaultQueueSize;
        }
        String resolvedServer = isBlank(serverUrl) ? defaultServerUrl : serverUrl.trim();
        return new ObservabilityConfig(resolvedServer, events != null ? events : Collections.emptyList(), queueSize);
    }

    /**
     * Returns an unmodifiable list, or the shared empty list when nothing non-blank remains.
     */
    public static List<String> sanitize(List<String> eventList) {
        if (eventList == null || eventList.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> sanitized = new ArrayList<String>(eventList.size());
        for (String event : eventList) {
            if (isBlank(event)) {
                continue;
            }
            sanitized.add(event.trim());
        }
        if (sanitized.isEmpty()) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(sanitized);
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static final class ObservabilityConfig {
        public final String serverUrl;
        public final List<String> events;
        public final int queueSize;

        public ObservabilityConfig(String serverUrl, List<String> events, int queueSize) {
            this.serverUrl = serverUrl;
            // A null list is replaced with an empty one, so readers never get null events.
            this.events = events == null ? Collections.emptyList() : events;
            this.queueSize = queueSize;
        }
    }
}
