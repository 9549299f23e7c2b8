package com.tapsdk.tapad;

import com.tapsdk.tapad.log.TapADLogger;

import java.util.List;

/**
 * Plain stand-in for the network's monitor-URL pings (exposure, click, download, deeplink): each URL is only
 * written to the log.
 */
public final class MonitorSender {
    private static final MonitorSender instance = new MonitorSender();

    public static MonitorSender getInstance() {
        return instance;
    }

    public static void send(List<String> urls, Object params, List<?> headers) {
        instance.sendUrls(urls, params, headers);
    }

    public void sendUrls(List<String> urls, Object params, List<?> headers) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            TapADLogger.e("monitor " + url + (params != null ? " " + params : ""));
        }
    }
}
