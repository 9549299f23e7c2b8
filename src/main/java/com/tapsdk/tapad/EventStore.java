package com.tapsdk.tapad;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 内部实现：事件本地持久化存储器。
 * </p>
 * 该类负责分析事件的本地缓存管理。它基于 [SharedPreferences] 存储待上报的事件、连接详情及推送消息状态。
 * </p>
 * 核心功能：
 * 1. 事件持久化：
 *    实现事件的录入 [recordEvent] 与加载 [loadEvents]，支持序列化存储与队列长度限制。
 * 2. 状态维护：
 *    负责维护离线连接 [CONNECTIONS] 名单、推送执行动作 [clearPushAction] 以及全局广告 ID [setAdvertisingId] 等存储。
 */
public final class EventStore
{
    /**
     * File names are prefix plus instanceId, so each instance reads and writes its own preference
     * files.
     */
    private static final String STORAGE_PREFIX = "COUNTLY_STORE_";
    private static final String MESSAGING_PREFIX = "ly.count.android.api.messaging_";
    private static final int MAX_REQUEST_QUEUE_SIZE = 1000;
    private static final String POST_KEY = "EVENTS";
    private static final String CONNECTIONS_KEY = "CONNECTIONS";
    private static final String ADVERTISING_ID_KEY = "ADVERTISING_ID";
    /**
     * Stored entries are joined with this separator; an entry that contains it comes back as
     * several pieces.
     */
    private static final String REQUEST_SPLITTER = ":::";
    private static final int MAX_EVENT_QUEUE_SIZE = 100;
    public final SharedPreferences store;
    public final SharedPreferences messagingStore;
    public final String instanceId;

    /**
     * Constructor for storage class
     *
     * @param context           Application context
     * @param instanceId        SDK instance identifier for storage isolation
     */
    public EventStore(Context context, String instanceId)
    {
        // Both checks fail fast so no preference file is ever opened with a missing or empty
        // instance id.
        if (context == null) {
            throw new IllegalArgumentException("must provide valid context");
        } else if (instanceId == null || instanceId.isEmpty()) {
            throw new IllegalArgumentException("instanceId must not be null or empty");
        }

        this.instanceId = instanceId;
        store = context.getSharedPreferences(STORAGE_PREFIX + instanceId, Context.MODE_PRIVATE);
        messagingStore = context.getSharedPreferences(MESSAGING_PREFIX + instanceId, Context.MODE_PRIVATE);
    }

    public void clearPushAction()
    {
        // Two separate edits, each applied asynchronously, not one transaction.
        messagingStore.edit().remove("PUSH_ACTION_ID").apply();
        messagingStore.edit().remove("PUSH_ACTION_INDEX").apply();
    }

    /**
     * Adds event to the local storage queue
     *
     * @param key         event name
     * @param segmentation event segmentation data
     * @param metrics     event metrics data
     * @param userProps   event user-properties data
     * @param customProps event custom-properties data
     * @param customMap   event custom map data
     * @param timestamp   event timestamp
     * @param hour        event hour
     * @param dow         event day-of-week
     */
    public synchronized void recordEvent(final String key, final HashMap segmentation,
                                  final HashMap metrics, final HashMap userProps, final HashMap customProps, final HashMap customMap,
                                  final long timestamp, final int hour, final int dow) {
        // Create AnalyticsEvent
        AnalyticsEvent event = new AnalyticsEvent();
        event.countlyKey = key;
        event.segmentation = segmentation;
        event.userProps = userProps;
        event.metrics = metrics;
        event.customProps = customProps;
        event.customMap = customMap;
        event.timestamp = timestamp;
        event.hour = hour;
        event.dow = dow;
        // Every recorded event counts once with zero sum and zero duration.
        event.count = 1;
        event.sum = 0.0;
        event.duration = 0.0;

        // The whole queue is read, extended and rewritten; once it holds 100 events, new ones are
        // dropped, not older ones.
        ArrayList<AnalyticsEvent> eventList = loadEvents();

        if (eventList.size() < MAX_EVENT_QUEUE_SIZE) {
            eventList.add(event);

            ArrayList<String> eventStrings = new ArrayList<>();
            for (AnalyticsEvent evt : eventList) {
                eventStrings.add(evt.toJson().toString());
            }
            store.edit().putString(POST_KEY, EventStore.serializeEvents(eventStrings)).apply();
        }
    }

    /**
     * Removes given events from local storage
     *
     * @param removableEvents List of events that are to be removed.
     **/
    public synchronized void removeEvents(ArrayList<AnalyticsEvent> removableEvents) {
        // An empty list returns without touching storage; matching uses AnalyticsEvent.equals.
        if (removableEvents.size() > 0) {
            ArrayList<AnalyticsEvent> events = loadEvents();
            if (events.removeAll(removableEvents)) {
                ArrayList<String> eventStrings = new ArrayList<>();
                for (AnalyticsEvent evt : events) {
                    eventStrings.add(evt.toJson().toString());
                }
                // Storage is rewritten only when at least one event was removed.
                store.edit().putString(POST_KEY, EventStore.serializeEvents(eventStrings)).apply();
            }
        }
    }

    public ArrayList<AnalyticsEvent> loadEvents() {
        // Entries that fail to parse, or parse to null, are skipped and vanish at the next
        // rewrite.
        String preRequest = store.getString(POST_KEY, "");

        String[] events;
        if (preRequest.length() == 0) {
            events = new String[0];
        } else {
            events = preRequest.split(REQUEST_SPLITTER);
        }

        final ArrayList<AnalyticsEvent> eventJsonArray = new ArrayList<>(events.length);

        for (String event : events) {
            try {
                final JSONObject jsonObject = new JSONObject(event);
                AnalyticsEvent analyticsEvent = AnalyticsEvent.fromJson(jsonObject);
                if (analyticsEvent != null) {
                    eventJsonArray.add(analyticsEvent);
                }
            } catch (JSONException ignored) {
            }
        }

        // Returned in EventComparator order, which is also the order any later rewrite stores.
        Collections.sort(eventJsonArray, new EventComparator());

        return eventJsonArray;
    }

    /**
     * Example: a, b, c becomes "a:::b:::c"; an empty list gives an empty string.
     */
    public static String serializeEvents(final ArrayList<String> eventList) {
        StringBuilder preRequest = new StringBuilder();
        int count = 0;
        for (final String event : eventList) {
            preRequest.append(event);
            count++;
            if (count < eventList.size()) {
                preRequest.append(REQUEST_SPLITTER);
            }
        }
        return preRequest.toString();
    }

    /**
     * Adds connection to the local storage connection queue
     *
     * @param connection String of connection parameters to add to the store
     */
    public synchronized void addConnection(final String connection) {
        // Null or empty connections are ignored; once 1000 are queued, further ones are dropped.
        if (connection == null || connection.length() <= 0) {
            return;
        }
        final ArrayList<String> connectionQueue = new ArrayList<>(Arrays.asList(getConnections()));
        if (connectionQueue.size() < MAX_REQUEST_QUEUE_SIZE) {
            connectionQueue.add(connection);
            store.edit().putString(CONNECTIONS_KEY, EventStore.serializeEvents(connectionQueue)).apply();
        }
    }

    /**
     * Utility method for async SharedPref edit operation
     *
     * @param key Shared preferences key
     * @param value Value to insert
     */
    public synchronized void putOrRemove(String key, String value) {
        (value == null ? store.edit().remove(key) : store.edit().putString(key, value)).apply();
    }

    /**
     * Remove a connection from the local storage connection queue
     *
     * @param connection to remove from the store
     */
    public synchronized void removeConnection(String connection) {
        if (connection == null || connection.length() <= 0) {
            return;
        }

        final ArrayList<String> connectionQueue = new ArrayList<>(Arrays.asList(getConnections()));
        // Removes only the first equal entry; duplicates stay queued.
        if (connectionQueue.remove(connection)) {
            store.edit().putString(CONNECTIONS_KEY, EventStore.serializeEvents(connectionQueue)).apply();
        }
    }

    /**
     * Return all locally stored connections.
     *
     * @return an array of the connection strings in local data storage
     */
    public String[] getConnections() {
        final String JSONString = store.getString(CONNECTIONS_KEY, "");
        // An empty stored string means no connections; split also drops trailing empty pieces.
        return (JSONString.length() == 0) ? new String[0] : JSONString.split(REQUEST_SPLITTER);
    }

    /**
     * Set advertising ID
     *
     * @param advertisingId advertising ID to set
     */
    public void setAdvertisingId(String advertisingId) {
        store.edit().putString(ADVERTISING_ID_KEY, advertisingId).apply();
    }
}
