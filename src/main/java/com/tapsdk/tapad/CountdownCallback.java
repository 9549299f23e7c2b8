package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * A splash countdown's ticks write "跳过 N秒" to the skip button; its finish marks the time up (unless cancelled).
 */
public class CountdownCallback implements CountdownTimer.Callback {
    public final CountdownController controller;
    public final AdInfo adInfo;
    public final String splashType;

    public CountdownCallback(CountdownController controller, AdInfo adInfo, String splashType) {
        this.controller = controller;
        this.adInfo = adInfo;
        this.splashType = splashType;
    }

    @Override
    public void onTick(int remainingSeconds, int totalSeconds) {
        controller.textSink.onText("跳过 " + remainingSeconds + "秒");
    }

    @Override
    public void onFinish() {
        if (controller.cancelled.get()) {
            return;
        }
        controller.timeUp.set(true);
        if (controller.listener != null) {
            controller.listener.onFinish();
        }
    }
}
