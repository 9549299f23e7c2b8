/*
 * Declares an event that also exposes a delegate listener and answers calls given as a type, a
 * name and an argument array.
 */
package com.baidu.mobads.sdk.internal.a;

import com.baidu.mobads.sdk.api.IAdInterListener;
import com.baidu.mobads.sdk.api.IOAdEvent;

public interface a extends IOAdEvent {
    IAdInterListener getDelegator();

    Object handleEvent(String type, String name, Object[] args);
}
