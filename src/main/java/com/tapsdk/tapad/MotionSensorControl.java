package com.tapsdk.tapad;

/**
 * A motion sensor's detector as its user drives it: start over, and who hears a shake.
 */
public interface MotionSensorControl {
    void reset();

    void setListener(ShakeEventSink listener);
}
