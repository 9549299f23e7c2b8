package com.milavex.sdk.api;

import java.util.Map;

/**
 * Takes the outcome of an auction for a loaded ad.
 */
public interface IBidding {
    void sendWinNotification(Map<String, Object> result);

    void sendLossNotification(Map<String, Object> result);
}
