// Plain stand-in for an event of the Baidu Mobads SDK's internal event bus: a type and its data.
package com.baidu.mobads.sdk.api;

import java.util.Map;

public interface IOAdEvent {
    String getType();

    Map<String, Object> getData();
}
