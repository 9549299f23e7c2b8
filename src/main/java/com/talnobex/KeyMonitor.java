/*
 * A single process-wide MonitorCallback that logs each report and then passes it on to an optional
 * delegate that can be set at runtime.
 */
package com.talnobex;

public class KeyMonitor implements MonitorCallback {
    /**
     * Holder is initialised when it is first touched, so the instance is created on the first
     * getInstance call.
     */
    public static class Holder {
        public static KeyMonitor instance = new KeyMonitor();
    }

    public static KeyMonitor getInstance() {
        return Holder.instance;
    }

    public MonitorCallback delegate;

    @Override
    public void report(String adId, String sysId, String eventName) {
        Logger.log("KeyMonitor", adId, sysId, eventName);
        // Until setDelegate is called, reports are only logged.
        if (delegate != null) {
            delegate.report(adId, sysId, eventName);
        }
    }

    @Override
    public void report(String adId, String sysId, String eventName, String url, String ext) {
        Logger.log(adId, sysId, eventName, url, ext);
        if (delegate != null) {
            delegate.report(adId, sysId, eventName, url, ext);
        }
    }

    public void setDelegate(MonitorCallback delegate) {
        this.delegate = delegate;
    }
}
