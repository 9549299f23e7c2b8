package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

/**
 * The countdown of a shown splash: as CountdownCallback on its view's controller, each tick also goes to the view,
 * and at the finish the view checks whether to tell the time over.
 */
public final class SplashCountdownCallback extends CountdownCallback {
    public final SplashShakeState state;

    public SplashCountdownCallback(SplashShakeState state, AdInfo adInfo, String splashType) {
        super(state.splashView.countdownController, adInfo, splashType);
        this.state = state;
    }

    @Override
    public void onTick(int remainingSeconds, int totalSeconds) {
        super.onTick(remainingSeconds, totalSeconds);
        state.splashView.onCountdownTick(remainingSeconds, totalSeconds);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        state.splashView.checkTimeOver();
    }
}
