package com.tapsdk.tapad;

import android.os.CountDownTimer;

/** Ticks a reward countdown once a second, keeping its time left, and finishes it when the time is up. */
public final class RewardCountDownTimer extends CountDownTimer {
    public final RewardCountdown countdown;

    public RewardCountDownTimer(RewardCountdown countdown, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.countdown = countdown;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdown.remainingMillis = millisUntilFinished;
        if (countdown.listener != null) {
            countdown.listener.onCountdownTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        countdown.finishCountdown();
    }
}
