package com.tapsdk.tapad;

import java.util.HashMap;

/**
 * The ad's ids that MraidJsBridge puts on each MRAID event, and the last volume and exposure it reported.
 */
public final class H5MraidEventTracker {
    public String requestId;
    public String trackId;
    public String adType;
    public float lastVolume;
    public float lastExposure;

    public void trackGoogleExitApi(String exitId, String url) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("request_id", requestId);
        params.put("track_id", trackId);
        params.put("ad_type", adType);
        params.put("exit_id", exitId);
        params.put("url", url);
        ObservabilityManager.getInstance().report("google_exit_api", params);
    }
}
