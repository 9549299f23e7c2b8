// Plain stand-in for a listener of the Baidu Mobads SDK's internal event bus.
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
