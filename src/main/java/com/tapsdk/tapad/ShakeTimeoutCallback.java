package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * A splash's shake time has run out: detection ends and the sensors stop.
 */
public final class ShakeTimeoutCallback implements Runnable {
    public final ShakeDetectorController detector;
    public final AdInfo ad;

    public ShakeTimeoutCallback(ShakeDetectorController detector, AdInfo ad) {
        this.detector = detector;
        this.ad = ad;
    }

    @Override
    public void run() {
        detector.detecting.set(false);
        detector.unregister();
    }
}
