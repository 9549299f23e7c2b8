package com.tapsdk.tapad;

/**
 * Hears a shake: the axis code (7 = x, 8 = y, 9 = z), the measured jerk and the threshold it passed.
 */
public interface ShakeEventSink extends ShakeEventListener {
    void onShake(int axis, float value, float threshold);
}
