package com.tapsdk.tapad;

import android.app.Activity;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * The time a splash listens for a shake: when it runs out the timeout callback ends detection; release also
 * stops the sensors.
 */
public final class ShakeTimer {
    /** A shake counts during the splash's countdown. */
    static final long SHAKE_WINDOW_MS = CountdownTimer.DEFAULT_SECONDS * 1000L;

    public final ShakeTimeoutCallback callback;

    ShakeTimer(ShakeTimeoutCallback callback) {
        this.callback = callback;
    }

    public static ShakeTimer start(Activity activity, ShakeTimeoutCallback callback, AdInfo ad) {
        ShakeTimer timer = new ShakeTimer(callback);
        TapAdExecutors.mainHandler.postDelayed(callback, SHAKE_WINDOW_MS);
        return timer;
    }

    public void stop() {
        TapAdExecutors.mainHandler.removeCallbacks(callback);
    }

    public void release() {
        stop();
        callback.detector.unregister();
    }
}
