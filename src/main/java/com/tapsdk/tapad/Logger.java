package com.tapsdk.tapad;

import java.util.List;

/** The Compass observability settings the media registered: server addresses, events and queue size. */
public final class Logger {
    public List<String> serverUrls;
    public List<String> events;
    public int queueSize;
}
