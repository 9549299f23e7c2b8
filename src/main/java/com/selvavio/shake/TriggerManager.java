/*
 * Arbitrates which tag in a context may trigger: register keeps each context's entries sorted by
 * ascending priority value, and tryTrigger lets a tag fire only if no smaller priority is
 * registered there, it has the fewest triggers within its priority, and enough time has passed
 * since earlier successes. Contexts are keyed by their toString text.
 */
package com.selvavio.shake;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TriggerManager {

    /**
     * Each list holds unique tags ordered by priority, ties in registration order.
     */
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<TriggerEntry>> tagsByContext = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Integer, Long> lastTriggerByPriority = new ConcurrentHashMap<>();
    public long lastTriggerTime;

    public final void register(Context context, String tag, int priority) {
        if (context == null) {
            return;
        }

        String key = context.toString();

        tagsByContext.putIfAbsent(key, new CopyOnWriteArrayList<>());
        CopyOnWriteArrayList<TriggerEntry> entries = tagsByContext.get(key);

        if (entries == null) {
            return;
        }

        // A tag already in the list is ignored even when the new priority differs.
        for (TriggerEntry entry : entries) {
            if (entry.tag.equals(tag)) {
                return;
            }
        }

        entries.add(new TriggerEntry(priority, tag));

        // Collections.sort is stable, so entries of equal priority keep their registration order.
        List<TriggerEntry> sorted = new ArrayList<>(entries);
        Collections.sort(sorted, (a, b) -> Integer.compare(a.priority, b.priority));
        entries.clear();
        entries.addAll(sorted);
    }

    /**
     * Only the first entry with the tag is removed; the list stays in the map even when empty, and
     * tryTrigger then allows every request.
     */
    public final void unregister(Context context, String tag) {
        if (context == null) {
            return;
        }

        String key = context.toString();

        CopyOnWriteArrayList<TriggerEntry> entries = tagsByContext.get(key);
        if (entries == null) {
            return;
        }

        for (TriggerEntry entry : entries) {
            if (entry.tag.equals(tag)) {
                entries.remove(entry);
                return;
            }
        }
    }

    /**
     * Returns true with no context or no entries. Example: entries A(1, count 2), B(1, count 0),
     * C(2): C with priority 2 fails because the head has 1; A fails because B has fewer triggers;
     * B passes the time checks and its count becomes 1.
     */
    public final boolean tryTrigger(Context context, String tag, int priority) {
        if (context == null) {
            return true;
        }

        String key = context.toString();
        List<TriggerEntry> entries = tagsByContext.get(key);

        if (entries == null || entries.isEmpty()) {
            return true;
        }

        // A smaller priority value wins: the sorted head holds the smallest, and any request above
        // it is refused.
        if (entries.get(0).priority < priority) {
            return false;
        }

        // 同优先级中选触发次数最少的条目
        TriggerEntry targetEntry = null;
        int minCount = Integer.MAX_VALUE;

        for (TriggerEntry entry : entries) {
            // Strict < keeps the earliest entry on equal counts, so same-priority tags take turns
            // as their counts rise; a tag registered under another priority is never chosen.
            if (entry.priority == priority && entry.count < minCount) {
                minCount = entry.count;
                targetEntry = entry;
            }
        }

        if (targetEntry == null || !targetEntry.tag.equals(tag)) {
            return false;
        }

        long now = System.currentTimeMillis();
        Long lastTrigger = lastTriggerByPriority.get(priority);

        // At least 1000 ms between successes of one priority and 500 ms between any two;
        // lastTriggerTime starts at 0, so the first call passes. Time is checked only after the
        // tag is chosen, and refused calls change no state.
        if (lastTrigger != null && (now - lastTrigger) < 1000) {
            return false;
        }

        if (now - lastTriggerTime < 500) {
            return false;
        }

        lastTriggerByPriority.put(priority, now);
        lastTriggerTime = now;

        targetEntry.count++;

        return true;
    }
}
