package com.selvavio.support;

import android.app.Activity;

/**
 * Told of each activity state that ActivityLifecycleDispatcher sees (1 created, 2 started, 3 resumed,
 * 4 paused, 5 stopped, 6 destroyed).
 */
public interface ActivityCallback {
    void onStateChanged(int state, Activity activity);
}
