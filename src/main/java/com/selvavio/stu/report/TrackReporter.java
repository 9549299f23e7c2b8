package com.selvavio.stu.report;

import com.selvavio.core.logging.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad network's track upload, which cannot be reached here: each track is logged and
 * kept in memory, and nothing is uploaded.
 */
public final class TrackReporter {
    public static final TrackReporter instance = new TrackReporter();
    public final List<String> sent = new ArrayList<>();

    public synchronized void report(String kid, String json) {
        sent.add(json);
        Timber.d("track " + kid + " " + json);
    }
}
