package com.tapsdk.tapad;

import java.util.Map;

/**
 * An event on the SDK's event bus about an ad; its data names the ad under "ad_info".
 */
public final class AdEvent {
    public final Map<String, Object> data;

    public AdEvent(Map<String, Object> data) {
        this.data = data;
    }
}
