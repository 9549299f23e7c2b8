package com.tapsdk.tapad;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the click trigger type into an ad's click monitor URLs (macro __TRIGGER_TYPE__).
 */
public final class MonitorUrlBuilder {
    public static List<String> build(int triggerType, List<String> urls) {
        List<String> result = new ArrayList<>();
        if (urls == null) {
            return result;
        }
        for (String url : urls) {
            result.add(url.replace("__TRIGGER_TYPE__", String.valueOf(triggerType)));
        }
        return result;
    }
}
