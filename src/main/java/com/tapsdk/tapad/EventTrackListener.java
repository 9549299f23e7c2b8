/*
 * Callback that receives a tracked event's message id and extra parameters.
 */
package com.tapsdk.tapad;

import java.util.Map;

/**
 * 事件跟踪监听器
 */
public interface EventTrackListener {

    void track(String msgId, Map<String, Object> extraParams);
}
