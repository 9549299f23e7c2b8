/*
 * Sink for monitoring events, with a three-argument and a five-argument report.
 */
package com.talnobex;

public interface MonitorCallback {
    void report(String adId, String sysId, String eventName, String url, String ext);

    void report(String adId, String sysId, String eventName);
}
