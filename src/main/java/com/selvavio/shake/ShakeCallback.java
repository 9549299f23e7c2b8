/*
 * Callback that ShakeDetector calls each time acceleration passes its threshold.
 */
package com.selvavio.shake;

public interface ShakeCallback {

    void onTriggered();
}
