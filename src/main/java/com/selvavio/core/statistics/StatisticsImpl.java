package com.selvavio.core.statistics;

import com.selvavio.core.bean.BuriedDataBuilder;
import com.selvavio.core.logging.Timber;

/**
 * Stand-in for the ad network's statistics service, which cannot be reached here: each event is
 * logged and kept in memory, and nothing is uploaded.
 */
public class StatisticsImpl {
    private static final StatisticsImpl INSTANCE = new StatisticsImpl();
    private final java.util.List<String> events = new java.util.ArrayList<>();

    public static StatisticsImpl getInstance() {
        return INSTANCE;
    }

    public synchronized void sendBuriedData(String event, BuriedDataBuilder data) {
        String line = event + " " + data.build();
        events.add(line);
        Timber.d(line);
    }
}
